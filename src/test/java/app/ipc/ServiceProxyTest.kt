/*
 * Checks the in-process binder pair. ServiceProxy writes its interface token into each request and
 * reads the reply. ServiceStub answers only the codes its dispatchTransact handles. A wrong token
 * or an unknown code is refused.
 */
package app.ipc

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceProxyTest {
    private val stub = object : ServiceStub("test.IEcho") {
        override fun dispatchTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
            if (code != 1) return false
            reply.writeNoException()
            // The reply starts with writeNoException. The test reads the string straight from the
            // response, so the proxy must have consumed that header already.
            reply.writeString("echo " + data.readString())
            return true
        }
    }

    @Test
    fun transactionReachesStubAndUnknownCodeIsRefused() {
        val proxy = ServiceProxy(stub, "test.IEcho")
        val request = proxy.newRequestParcel()
        request.writeString("hi")
        val response = proxy.transact(1, request)
        assertEquals("echo hi", response.readString())
        response.recycle()

        val reply = Parcel.obtain()
        // dispatchTransact returns false for code 7, and transact passes that false on.
        assertFalse(stub.transact(7, proxy.newRequestParcel(), reply, 0))
        reply.recycle()
    }

    @Test(expected = SecurityException::class)
    fun wrongTokenIsRejected() {
        // The proxy writes "other.IFace" but the stub expects "test.IEcho". The mismatch raises a
        // SecurityException.
        ServiceProxy(stub, "other.IFace").let { it.transact(1, it.newRequestParcel()) }
    }
}
