/*
 * This test checks that FabImplCompat, when elevations change, installs a new state list animator
 * on the button and reports shadow padding that centres the button in a 200 px minimum touch
 * target. A ShadowViewDelegate object records the last padding it receives. The padding is reset
 * just before the elevation call, so only padding set by that call is compared.
 */
package com.google.android.material.floatingactionbutton

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import com.google.android.material.R
import com.google.android.material.shadow.ShadowViewDelegate
import com.google.android.material.shape.ShapeAppearanceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FabImplCompatTest {
    @Test
    fun givesTheButtonItsPaddingAndStateAnimators() {
        val fab = FloatingActionButton(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light))
        // Captured and overwritten by the delegate below; it holds the last padding reported.
        var padding = Rect()
        val delegate = object : ShadowViewDelegate {
            override fun getRadius() = 0f
            override fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) { padding = Rect(left, top, right, bottom) }
            override fun setBackgroundDrawable(background: Drawable?) {}
            override fun isCompatPaddingEnabled() = false
        }
        // The impl is prepared with a shape, a background and touch-target settings before
        // elevations change. The 200 px target is what the padding below is computed from.
        val impl = FabImplCompat(fab, delegate)
        impl.setShapeAppearance(ShapeAppearanceModel.builder().build())
        impl.initializeBackgroundDrawable(null, null, null, 0)
        impl.setEnsureMinTouchTargetSize(true)
        impl.setMinTouchTargetSize(200)
        // Keeps the current animator so the test can check that a different object is installed
        // afterwards.
        val before = fab.stateListAnimator
        padding = Rect()

        impl.onElevationsChanged(6f, 8f, 12f)

        assertNotSame(before, fab.stateListAnimator)
        // Each side's inset is half the gap between the 200 px target and the button size. For
        // example, a size of 56 px would give 72 px on every side.
        val inset = (200 - fab.sizeDimension) / 2
        assertEquals(Rect(inset, inset, inset, inset), padding)
    }
}
