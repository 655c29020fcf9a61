/*
 * Handles a click on one of the contact-us options of a ContactUsFragment, picked by the index i
 * given at construction. Indices 0, 1, 2 and 4, and any other value, each build an email subject
 * and body from string resources and pass them, with a support-address string, to
 * openContactOption. Index 3 instead navigates to the user-detail destination using the fragment's
 * navigation arguments.
 */
package unnamed

import android.view.View
import au.com.jalreto.ui.home.settings.ContactUsFragment

class ContactUsOptionAction(private val f: ContactUsFragment, private val i: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Email branches differ only in which address and body resources they use: 0 IT, 1 the f
        // support, 2 feedback, 4 app, and anything else store.
        when (i) {
            0 -> {
                val t = ContactUsFragment.initialValue
                val u = f.navArgs.userDetail
                // The shared subject template takes the support-address string as its argument, so
                // one format serves every email option.
                val s = f.getString(R.string.contact_u_email_subject, f.getString(R.string.contact_u_email_it_support))
                // The user detail's array is spread as vararg format arguments, so the body
                // template's placeholders are filled positionally from it.
                val o = f.getString(R.string.contact_u_email_body_it, *u.toArray())
                ContactUsFragment.openContactOption(f, s, o, f.getString(R.string.contact_u_email_it_support))
            }
            1 -> {
                val t2 = ContactUsFragment.initialValue
                val u2 = f.navArgs.userDetail
                val s2 = f.getString(R.string.contact_u_email_subject, f.getString(R.string.contact_u_email_f_support))
                val o2 = f.getString(R.string.contact_u_email_body_f, *u2.toArray())
                ContactUsFragment.openContactOption(
                    f,
                    s2,
                    o2,
                    f.getString(R.string.contact_u_email_f_support)
                )
            }
            2 -> {
                val t3 = ContactUsFragment.initialValue
                val u3 = f.navArgs.userDetail
                val s3 = f.getString(R.string.contact_u_email_subject, f.getString(R.string.contact_u_email_feedback_support))
                val o3 = f.getString(R.string.contact_u_email_body_feedback, *u3.toArray())
                ContactUsFragment.openContactOption(
                    f,
                    s3,
                    o3,
                    f.getString(R.string.contact_u_email_feedback_support)
                )
            }
            // Option 3 sends no email; it passes the same user detail to a navigation action
            // instead.
            3 -> {
                val t4 = ContactUsFragment.initialValue
                val u4 = f.navArgs.userDetail
                val s4 = UserDetailNavDirections(u4)
                f.navigate(s4)
            }
            4 -> {
                val t5 = ContactUsFragment.initialValue
                val userdetail = f.navArgs.userDetail
                val s5 = f.getString(R.string.contact_u_email_subject, f.getString(R.string.contact_u_email_app_support))
                val o4 = f.getString(R.string.contact_u_email_body_app, *userdetail.toArray())
                ContactUsFragment.openContactOption(
                    f,
                    s5,
                    o4,
                    f.getString(R.string.contact_u_email_app_support)
                )
            }
            else -> {
                // Any index outside 0 to 4, including negatives, falls through to the store
                // support email.
                val t6 = ContactUsFragment.initialValue
                val u6 = f.navArgs.userDetail
                val s6 = f.getString(R.string.contact_u_email_subject, f.getString(R.string.contact_u_email_store_support))
                val o5 = f.getString(R.string.contact_u_email_body_store, *u6.toArray())
                ContactUsFragment.openContactOption(
                    f,
                    s6,
                    o5,
                    f.getString(R.string.contact_u_email_store_support)
                )
            }
        }
    }
}
