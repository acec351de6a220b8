/*
 * Checks two Material helpers against real themed objects. ChipOutlineProvider must copy the chip
 * drawable's bounds into the outline, or give a fully transparent outline when the chip has no
 * drawable. ElevationOverlayConfig must read its enabled flag, its two colours and the display
 * density from the context it is given.
 */
package app.chip

import android.graphics.Outline
import android.graphics.Rect
import android.view.ContextThemeWrapper
import app.theme.elevation.ElevationOverlayConfig
import com.google.android.material.R
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MaterialPiecesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun chipOutlineFollowsItsDrawableOrIsTransparent() {
        val chip = Chip(ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light))
        // Bounds are set on the drawable without laying out the chip, so the rectangle can only
        // come from the drawable.
        chip.chipDrawable.setBounds(0, 0, 120, 32)
        val outline = Outline()
        ChipOutlineProvider(chip).getOutline(chip, outline)
        val rect = Rect()
        assertTrue(outline.getRect(rect))
        assertEquals(Rect(0, 0, 120, 32), rect)

        // The field is nulled by reflection to reach the branch with no drawable.
        ReflectionHelpers.setField(chip, "chipDrawable", null)
        val none = Outline()
        ChipOutlineProvider(chip).getOutline(chip, none)
        // With no drawable the outline must be fully transparent.
        assertEquals(0f, none.alpha)
    }

    @Test
    fun elevationOverlayConfigReadsTheTheme() {
        val config = ElevationOverlayConfig(ContextThemeWrapper(app, R.style.Theme_MaterialComponents))
        assertTrue(config.elevationOverlayEnabled)
        // The expected colours are the values this theme resolves for the surface and the overlay.
        assertEquals(0xFF121212.toInt(), config.surfaceColor)
        assertEquals(0xFFFFFFFF.toInt(), config.elevationOverlayColor)
        assertEquals(app.resources.displayMetrics.density, config.displayDensity)
    }
}
