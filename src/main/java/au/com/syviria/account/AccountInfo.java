package au.com.syviria.account;

import au.com.syviria.events.EventBus;

/**
 * The event bus under the name the account panel gives it: AccountView.setCallbacks takes it with
 * the panel's action listener (that version's MainActivity passes its eventBus there), and the
 * application hands the same bus to its polling task.
 */
public class AccountInfo extends EventBus {
}
