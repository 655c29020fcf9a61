/*
 * Collects a payment card number, expiry and CVC in three fields, validating and recolouring them
 * as the user types or leaves a field. Entry starts with only the number field shown. Once a
 * 16-digit number passes CardNumberValidator, the digits are stored in cardNumber, the field is
 * cut down to its last four characters and the expiry and CVC fields appear. Every edit, and some
 * focus losses, run validateAll through notifyResult and pass the combined result to the
 * registered listener. clear() returns the view to the number-only stage.
 */
package au.com.syviria.ui.views.topup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.fuel7eleven.R;
import au.com.syviria.util.CardNumberValidator;
import au.com.syviria.util.DateUtils;

public class CardInputView extends LinearLayout
{

    /**
     * Receives the combined validity of all three fields each time notifyResult runs.
     */
    public interface ValidResponseListener
    {
        void onResult(boolean isListValid);
    }

    /**
     * When true, a valid expiry moves focus to the CVC field; it starts false.
     */
    boolean moveFocusOnValid = false;

    EditText cardNumberField;

    private ImageView cardIcon;
    EditText expiryField;
    private EditText cvcField;


    private int errorColor;
    private int blackColor;

    /**
     * Card number without spaces, set when the number field collapses and reset to "" by clear();
     * it is null before either happens.
     */
    String cardNumber;
    /**
     * True while the full card number is being entered and the expiry and CVC fields are hidden.
     */
    boolean cardInputExpanded;
    private ValidResponseListener responseListener;


    public CardInputView(Context context)
    {
        super(context);
        init(context);
    }

    public CardInputView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public CardInputView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.view_add_card_input, this);
        cardIcon = (ImageView) findViewById(R.id.card_icon);
        cardNumberField = (EditText) findViewById(R.id.card_number);
        expiryField = (EditText) findViewById(R.id.card_expiry);
        cvcField = (EditText) findViewById(R.id.card_cvc);

        errorColor = getResources().getColor(R.color.error_condition_red);
        blackColor = getResources().getColor(android.R.color.black);
        cardNumberField.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Leaving the field validates whatever was typed; a number shorter than 16 digits
                // stays black but is reported to the listener as invalid.
                if (!hasFocus)
                {
                    //from focused to not focused
                    validateCardNumber();
                    notifyResult();
                } else
                {
                    cardNumberField.setHint("");
                }
            }
        });
        cardNumberField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Validation waits for more than 15 characters so the field can collapse as soon
                // as the sixteenth digit is typed; with spaces, e.g. "4111 1111 1111 111" (18
                // characters), it already runs but fails until the last digit arrives.
                if (cardNumberField.getText().toString().length() > 15)
                {
                    validateCardNumber();
                }
                notifyResult();
            }
        });
        expiryField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // True when the third character is not yet '/', e.g. "123" is reformatted to
                // "12/3"; the setText inside formatExpiry fires this watcher again, and with '/'
                // now at index 2 the formatting does not repeat.
                if (isExpiryFormatted(expiryField.getText().toString()))
                {
                    formatExpiry();
                }
                notifyResult();
            }
        });
        expiryField.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    //see if it's valid, if *not* get notified - if valid this will happen on change
                    if (!validateExpiry())
                    {
                        notifyResult();
                    }
                } else
                {
                    expiryField.setHint("");
                }
            }
        });

        cvcField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                notifyResult();
            }
        });

        // Starts in the number-only stage with expiry and CVC hidden.
        setCardInputExpanded(true);
    }

    /**
     * Returns true when the text is longer than two characters and its third character is not '/',
     * meaning formatExpiry should run.
     */
    private boolean isExpiryFormatted(String dateString)
    {
        //needs formatting
        return dateString.length() > 2 && dateString.charAt(2) != '/';
    }

    /**
     * Runs validateAll only when a listener is registered, so field colours are refreshed through
     * this path only when someone listens.
     */
    final void notifyResult()
    {
        if (responseListener != null)
        {
            responseListener.onResult(validateAll());
        }
    }

    /**
     * For 3 to 5 characters, removes any '/' and reinserts one after the month digits: "1225" and
     * "1/225" both become "12/25". Longer text is left unchanged.
     */
    final void formatExpiry()
    {
        String dateString = expiryField.getText().toString();
        if (dateString.length() <= 5 && dateString.length() > 2)
        {
            dateString = dateString.replace("/", "");
            StringBuffer buffer = new StringBuffer(dateString);
            dateString = buffer.insert(2, "/").toString();
            expiryField.setText(dateString);
        }
    }

    private boolean validateCvc()
    {
        String cvc = cvcField.getText().toString();
        // Accepts exactly three digits; anything else turns the text red.
        boolean isValid = cvc.matches("^([0-9]){3}$");
        cvcField.setTextColor(isValid ? blackColor : errorColor);
        return isValid;
    }

    private boolean validateExpiry()
    {
        String dateString = expiryField.getText().toString();
        // The pattern only fixes the shape MM/YY, with a month starting 0 or 1 and a year starting
        // 1 to 9; month range and expiry are checked below.
        boolean isValid = dateString.matches("^([0-1])([0-9])(/)([1-9])([0-9])$");
        if (isValid)
        {
            try
            {
                int expiryMonth = Integer.parseInt(dateString.substring(0, 2));
                int expiryYear = Integer.parseInt(dateString.substring(3, 5));
                // Rejects month 00 or 13 to 19, which the pattern lets through, and years more
                // than 20 past DateUtils.getCurrentYear(); the year compared is the two digits
                // after '/'.
                if (expiryMonth <= 0 || expiryMonth > 12 || expiryYear > DateUtils.getCurrentYear()+20)
                {
                    isValid = false;
                } else if (expiryYear > DateUtils.getCurrentYear())
                {
                    //valid as long as within 20 years and month are right
                    isValid = true;
                } else if (expiryYear == DateUtils.getCurrentYear())
                {
                    //must not be earlier than this month
                    if (expiryMonth < DateUtils.getCurrentMonth())
                    {
                        // In the current year the card stays valid through the current month: with
                        // getCurrentMonth() at 6, "05" fails and "06" passes.
                        isValid = false; //expired
                    } else
                    {
                        isValid = true;
                    }
                } else
                {
                    //expired
                    isValid = false;
                }
            } catch (Exception ex)
            {
                // Any parsing exception marks the expiry invalid rather than propagating.
                isValid = false;
            }
        }
        // Colour and the focus move are side effects of every call, including calls made from
        // validateAll.
        expiryField.setTextColor(isValid ? blackColor : errorColor);
        if (isValid && moveFocusOnValid)
        {
            cvcField.requestFocus();
        }
        return isValid;
    }

    /**
     * Checks only while the number field is expanded; once collapsed it returns true without
     * reading the field, which then holds only the last four characters.
     */
    private boolean validateCardNumber()
    {
        boolean lengthValid = true;
        boolean isValid = true;
        if (cardInputExpanded)
        {
            String cardNumber = cardNumberField.getText().toString();
            // Spaces are removed before the 16-digit check, so "4111 1111 1111 1111" is checked as
            // "4111111111111111".
            cardNumber = cardNumber.replace(" ", "");
            isValid = cardNumber.matches("^([0-9]){16}$") && CardNumberValidator.isValid(cardNumber);
            if (cardNumber.length() < 16)
            {
                lengthValid = false;
            }
            if (isValid)
            {
                // A valid number collapses the view, storing the digits in cardNumber and moving
                // focus to the expiry field.
                setCardInputExpanded(false);
            }
        }
        // Red is shown only for input of at least 16 digits that fails; shorter input stays black
        // while the user is still typing.
        cardNumberField.setTextColor((isValid || !lengthValid) ? blackColor : errorColor);
        return isValid;
    }

    /**
     * Calls all three validators before combining, so each field's colour is updated even when an
     * earlier one fails; a call can also collapse the number field.
     */
    public boolean validateAll()
    {

        boolean cardNumberValid = validateCardNumber();
        boolean expiryValid = validateExpiry();
        boolean cvcValid = validateCvc();

        return cardNumberValid && expiryValid && cvcValid;
    }

    /**
     * Clearing the fields fires their text watchers, and the number field is expanded again so a
     * new full number can be entered.
     */
    public void clear()
    {
        cardNumberField.setText("");
        expiryField.setText("");
        cvcField.setText("");
        setCardInputExpanded(true);
        cardNumber = "";
    }

    /**
     * Returns the stored digits rather than the field text, which shows only the last four
     * characters after collapse.
     */
    public String getCardNumber()
    {
        return cardNumber;
    }

    public String getCvc()
    {
        return cvcField.getText().toString();
    }

    /**
     * Expects the expiry text to contain '/'; without it indexOf returns -1 and substring(0, -1)
     * throws.
     */
    public String getExpiryMonth()
    {
        String expiry = expiryField.getText().toString();
        return expiry.substring(0, expiry.indexOf("/"));
    }

    /**
     * Returns everything after the first '/', e.g. "12/25" gives "25"; with no '/' the whole text
     * is returned.
     */
    public String getExpiryYear()
    {
        String expiry = expiryField.getText().toString();
        return expiry.substring(expiry.indexOf("/") + 1);
    }

    /**
     * Collapsing needs at least four characters in the number field, since it keeps only the last
     * four; the flag is stored last, so the text watcher fired by setText still sees the old
     * value.
     */
    public void setCardInputExpanded(boolean cardInputExpanded)
    {
        if (cardInputExpanded)
        {
            expiryField.setVisibility(GONE);
            cvcField.setVisibility(GONE);
        } else
        {
            String cardNumberText = cardNumberField.getText().toString();
            expiryField.setVisibility(VISIBLE);
            cvcField.setVisibility(VISIBLE);
            expiryField.requestFocus();
            // The digits are captured before the field text is replaced: "4111 1111 1111 1111" is
            // stored as "4111111111111111" and the field then shows "1111".
            cardNumber = cardNumberText.replace(" ", "");

            //show only the last four digits
            cardNumberField.setText(cardNumberText.substring(cardNumberText.length() - 4));
        }

        this.cardInputExpanded = cardInputExpanded;
    }

    public void setOnValidResponseListener(ValidResponseListener responseListener)
    {
        this.responseListener = responseListener;
    }
}
