package au.com.jalreto

import android.app.Application
import android.view.LayoutInflater
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(NativeLibraryTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun inflatesALayoutByItsPinnedNumberAndFindsAViewByItsPinnedId() {
        val context = RuntimeEnvironment.getApplication()
        // The card-logo layout (0x7f0d0101) and its ImageView (0x7f0a028a), as AddCardLambda
        // names them by number.
        val root = LayoutInflater.from(context).inflate(2131558657, null)
        assertNotNull(root.findViewById<ImageView>(2131362442))
        assertEquals(2131558657, R.layout.single_card_logo)
    }
}
