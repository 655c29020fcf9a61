package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * The plain activity base of the app's own activities (action bar, fragments, view models).
 */
abstract class BaseActivity : AppCompatActivity()
