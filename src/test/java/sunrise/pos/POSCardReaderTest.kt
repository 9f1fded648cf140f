package sunrise.pos

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.renletro.icardreader.model.IdentityCardZ
import sunrise.api.CommonUtil
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class POSCardReaderTest {
    @Test
    fun aReadCardIsDeliveredWhenTheCardGivesNoDnReply() {
        val delivered = mutableListOf<Any?>()
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) { delivered.add(msg.obj) }
        }
        // the card itself, not its JSON (an earlier reader in this JVM may have asked for JSON)
        CommonUtil.getInstance().setReturnJSON(false)
        val reader = POSCardReader(handler, RuntimeEnvironment.getApplication())
        // No card answers here, so each DN command gets no reply.
        val card = IdentityCardZ()
        reader.readIDSuccess(card)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(card, delivered.single())
    }
}
