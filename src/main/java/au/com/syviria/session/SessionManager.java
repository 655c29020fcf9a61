package au.com.syviria.session;

import android.text.TextUtils;

import au.com.syviria.domain.models.LoggedInUser;

import com.orm.SugarRecord;

/**
 * The signed-in user of the TS API session, kept as the single LoggedInUser row (Sugar) and
 * cached in memory. Logged in means a user with an access token.
 */
public class SessionManager {

    private static SessionManager instance;

    private LoggedInUser user;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /** Null when nobody is signed in. */
    public synchronized LoggedInUser getLoggedInUser() {
        if (user == null) {
            user = SugarRecord.first(LoggedInUser.class);
        }
        return user;
    }

    public boolean isLoggedIn() {
        LoggedInUser current = getLoggedInUser();
        return current != null && !TextUtils.isEmpty(current.LoginHeaderToken);
    }

    public synchronized void saveUser(LoggedInUser loggedInUser) {
        loggedInUser.save();
        user = loggedInUser;
    }
}
