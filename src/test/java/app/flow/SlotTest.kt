/*
 * Checks that both slot types can be taken once, refuse a second tryAllocate while taken, and can
 * be taken again after freeLocked.
 */
package app.flow

import app.flow.internal.AbstractSlot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlotTest {
    @Test
    fun slotAllocatorAllocatesOnceAndFrees() {
        // currentIndex 7 is what an allocated slot copies into its own index and into the
        // subscription's minIndex.
        val subscription = Subscription().apply { currentIndex = 7 }
        val slot = SlotAllocator()
        assertTrue(slot.tryAllocate(subscription))
        assertEquals(7L, slot.index)
        assertEquals(7L, subscription.minIndex)
        assertFalse(slot.tryAllocate(subscription))
        // Freeing returns an empty array and resets the index to -1, which lets the next
        // tryAllocate succeed.
        assertEquals(0, slot.freeLocked(subscription).size)
        assertEquals(-1L, slot.index)
        assertTrue(slot.tryAllocate(subscription))
    }

    @Test
    fun stateSlotAllocatesOnceAndFrees() {
        val slot = StateSlot()
        assertTrue(slot.tryAllocate(Any()))
        // A taken StateSlot holds the NONE marker. Freeing puts null back, and after that the slot
        // can be taken again.
        assertSame(AbstractSlot.NONE, slot._state)
        assertFalse(slot.tryAllocate(Any()))
        assertEquals(0, slot.freeLocked(Any()).size)
        assertNull(slot._state)
        assertTrue(slot.tryAllocate(Any()))
    }
}
