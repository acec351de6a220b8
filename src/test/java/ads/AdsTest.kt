/*
 * Exercises parts of the ads code under Robolectric. The first test drives
 * StreamingResponseHandler through a ServiceProxy, once with a file descriptor under code 1 and
 * once with an error parcel under code 2, and reads the outcome from the request's future. The
 * second feeds AdEventRelay two transactions, one with a tracking id and one without, and records
 * what reaches a fake AdEventService. The third checks the protobuf-backed message classes for
 * shared default instances, default field values, setters and builders. Each test builds its own
 * objects; the tests share only the descriptor token.
 */
package ads

import android.content.Context
import android.os.Bundle
import android.os.ParcelFileDescriptor
import app.ipc.ServiceProxy
import com.google.android.gms.ads.internal.client.ErrorParcel
import com.google.android.gms.ads.internal.client.StreamingException
import com.google.android.gms.internal.ads.AdEventService
import com.google.android.gms.internal.ads.AdTransaction
import com.google.android.gms.internal.ads.RequestConfig
import com.google.android.gms.internal.ads.RequestParams
import com.google.android.gms.internal.ads.StreamingResponseHandler
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Interface token both proxies in the first test write into their requests. ServiceProxyTest
     * shows that a token the stub does not expect ends in a SecurityException.
     */
    private val descriptor = "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener"

    @Test
    fun nonagonStubHandsTheFutureTheStreamOrTheError() {
        // A temp file with known text, so the stream that comes out of the future can be compared
        // with it.
        val file = File.createTempFile("adbody", ".bin").apply { writeText("ad body") }
        val streaming = StreamingResponseHandler(StreamingResponseHandler.Request())
        val proxy = ServiceProxy(streaming, descriptor)
        val request = proxy.newRequestParcel()
        // The 1 written ahead of the descriptor is the usual binder marker for a non-null
        // Parcelable argument. Code 1 carries the stream.
        request.writeInt(1)
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { it.writeToParcel(request, 0) }
        // Only the future's result is checked, so the reply parcel is recycled at once.
        proxy.transact(1, request).recycle()
        // Reading the whole stream back proves that code 1 completed the future with the file's
        // contents.
        assertEquals("ad body", streaming.request.future.get().bufferedReader().readText())

        val failing = StreamingResponseHandler(StreamingResponseHandler.Request())
        val errorProxy = ServiceProxy(failing, descriptor)
        val errorRequest = errorProxy.newRequestParcel()
        errorRequest.writeInt(1)
        // Code 2 carries an ErrorParcel instead of a descriptor. Its code and message must come
        // back as a StreamingException.
        ErrorParcel(3, "No fill").writeToParcel(errorRequest, 0)
        errorProxy.transact(2, errorRequest).recycle()
        // Future.get wraps a failure in ExecutionException, so the cause is unwrapped. A null
        // result means there was no failure, and the cast below would then fail.
        val error = try { failing.request.future.get(); null } catch (e: ExecutionException) { e.cause }
        assertEquals(3 to "No fill", (error as StreamingException).code to error.message)
    }

    @Test
    fun relaySendsTheTrackingIdOnlyWhenThereIsOne() {
        val sent = mutableListOf<String>()
        // Records only the tracking id of each event the relay sends.
        val service = object : AdEventService() {
            override fun sendEvent(context: Context, eventName: String, trackingId: String, extras: Bundle?) {
                sent += trackingId
            }
        }
        val relay = AdEventRelay(RuntimeEnvironment.getApplication(), service)
        fun transaction(id: String) = AdTransaction(
            AdTransaction.Request(RequestConfig(RequestParams())),
            AdTransaction.Response(AdTransaction.Details(id)))
        relay.onTransaction(transaction("track-1"))
        // The empty tracking id must send nothing, so the list holds only "track-1".
        relay.onTransaction(transaction(""))
        assertEquals(listOf("track-1"), sent)
    }

    @Test
    fun messagesBuildersSettersGettersAndDefaults() {
        // Each builder's defaultInstanceForType must be the same object that getDefaultInstance
        // returns.
        assertSame(AdRequestSettings.getDefaultInstance(), AdRequestSettings.newBuilder().defaultInstanceForType)
        assertSame(DeviceSignals.getDefaultInstance(), DeviceSignals.newBuilder().defaultInstanceForType)
        assertSame(TokenPayload.getDefaultInstance(), TokenPayload.newBuilder().defaultInstanceForType)

        // A default instance has width 0, default nested messages and ByteString.EMPTY for bytes.
        assertEquals(0, AdRequestSettings.getDefaultInstance().width)
        assertSame(SettingsData.getDefaultInstance(), AdRequestSettings.getDefaultInstance().settings)
        assertSame(SignalData.getDefaultInstance(), DeviceSignals.getDefaultInstance().signals)
        assertSame(ByteString.EMPTY, TokenPayload.getDefaultInstance().token)

        val settings = AdRequestSettings()
        AdRequestSettings.setWidth(settings, 320)
        AdRequestSettings.setSettings(settings, SettingsData.getDefaultInstance())
        assertEquals(320, settings.width)
        val signals = DeviceSignals()
        // applyDefaultFlags must set the flags to 32.
        DeviceSignals.applyDefaultFlags(signals)
        assertEquals(32, signals.flags)
        val token = TokenPayload()
        TokenPayload.setToken(token, ByteString.copyFromUtf8("t"))
        // clearVersion must leave the token as set and put the version back to 0.
        TokenPayload.clearVersion(token)
        assertEquals(ByteString.copyFromUtf8("t") to 0, token.token to token.version)
        // A SettingsMessageBuilder made with 1 must report a FallbackSettings as its default
        // instance.
        assertTrue(SettingsMessageBuilder(1).defaultInstanceForType is FallbackSettings)
    }
}
