/*
 * Robolectric test of the beans' rules. OrderState.getOrderState maps 0, 1 and 2 to CANCEL,
 * WAITING and COMPLETE. CollectionsInfo and CollectionsChildInfo keep all five time fields, along
 * with producter and price, when written to a Parcel and read back through their CREATOR.
 */
package com.prirario.nft.android.collectx.common.bean

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BeanRulesTest {
    /**
     * Writes the value, rewinds to position 0 so the creator reads from the start, and recycles
     * the parcel even if reading throws.
     */
    private fun <T : Parcelable> copy(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun orderStatesAndTheTimesOfCollectionsPassedBetweenScreens() {
        assertEquals(OrderState.CANCEL, OrderState.getOrderState(0))
        assertEquals(OrderState.WAITING, OrderState.getOrderState(1))
        assertEquals(OrderState.COMPLETE, OrderState.getOrderState(2))

        // Five different times, so a field swapped with another on its way through the parcel
        // makes the list comparison fail.
        val times = listOf(Date(1_000_000L), Date(2_000_000L), Date(3_000_000L), Date(4_000_000L), Date(5_000_000L))
        val info = copy(CollectionsInfo().apply {
            collectionName = "Harbour at Dawn"
            saleStatus = CollectionsSaleStatus.WAIT_SALE
            createTime = times[0]; openTime = times[1]; saleBeginTime = times[2]; saleEndTime = times[3]; shelveTime = times[4]
            producter = "Stub Gallery"
        }, CollectionsInfo.CREATOR)
        assertEquals(times, listOf(info.createTime, info.openTime, info.saleBeginTime, info.saleEndTime, info.shelveTime))
        assertEquals("Stub Gallery", info.producter)

        val child = copy(CollectionsChildInfo().apply {
            createTime = times[0]; openTime = times[1]; saleBeginTime = times[2]; saleEndTime = times[3]; shelveTime = times[4]
            price = 9.9f
        }, CollectionsChildInfo.CREATOR)
        assertEquals(times, listOf(child.createTime, child.openTime, child.saleBeginTime, child.saleEndTime, child.shelveTime))
        // A delta of 0 demands the exact float back.
        assertEquals(9.9f, child.price, 0f)
    }
}
