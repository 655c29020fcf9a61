/*
 * Compound toolbar that inflates its layout into itself and exposes the inner Toolbar, title,
 * subtitle, divider and an account area. applyBalanceState switches the account area between
 * balance text, a progress spinner and an unknown-balance icon. DISABLED and ENABLED only change
 * the account area's alpha and enabled flag. Because each state sets only some views, the result
 * depends on the earlier states as well as the latest one.
 */
package au.com.syviria.ui.views;

import android.content.Context;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.fuel7eleven.R;

public class ToolbarView extends LinearLayout
{
    /**
     * Kept to look up label strings in applyBalanceState.
     */
    private Context context;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView subtitleView;
    private TextView balanceView;
    private ImageView balanceUnknownIcon;
    private ProgressBar refreshProgress;
    private ViewGroup accountView;
    private View divider;

    public ToolbarView(Context context)
    {
        super(context);
        init(context);
    }

    public ToolbarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.toolbar, this);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_top);
        titleView = (TextView) rootView.findViewById(R.id.textview_toolbar_title);
        subtitleView = (TextView) rootView.findViewById(R.id.textview_toolbar_subtitle);
        accountView = (ViewGroup) rootView.findViewById(R.id.container_toolbar_account_view);
        balanceView = (TextView) rootView.findViewById(R.id.textview_toolbar_card_balance);
        balanceUnknownIcon = (ImageView) rootView.findViewById(R.id.image_toolbar_card_balance_unknown);
        refreshProgress = (ProgressBar) rootView.findViewById(R.id.progress_toolbar_balance_refresh);
        divider = rootView.findViewById(R.id.view_toolbar_divider);
    }

    public void setTitleAndSubtitle(String title, String subtitle)
    {
        setTitle(title);
        setSubtitle(subtitle);
    }

    public Toolbar getToolbar()
    {
        return toolbar;
    }

    /**
     * Sets the click handler and also makes the area visible.
     */
    public void setAccountView(OnClickListener onClickListener)
    {
        accountView.setOnClickListener(onClickListener);
        setAccountView(true);
    }

    public void setAccountView(boolean visible)
    {
        accountView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Each case touches only the views it names; e.g. DISABLED followed by LOADING leaves a
     * dimmed, disabled area showing the spinner.
     */
    public void applyBalanceState(BalanceState state, double userBalance)
    {
        switch (state)
        {
            case SIGNED_IN:
                balanceUnknownIcon.setVisibility(GONE);
                refreshProgress.setVisibility(GONE);
                balanceView.setVisibility(VISIBLE);
                balanceView.setTextColor(getResources().getColor(R.color.app_green));
                balanceView.setText(context.getString(R.string.my_card_label));
                break;

            case SIGNED_OUT:
                balanceUnknownIcon.setVisibility(GONE);
                refreshProgress.setVisibility(GONE);
                balanceView.setVisibility(VISIBLE);
                balanceView.setTextColor(getResources().getColor(R.color.app_green));
                balanceView.setText(context.getString(R.string.sign_in_label));
                break;

            case LOADING:
                balanceView.setVisibility(GONE);
                refreshProgress.setVisibility(VISIBLE);
                balanceUnknownIcon.setVisibility(GONE);
                break;

            case UNKNOWN:
                balanceView.setVisibility(GONE);
                refreshProgress.setVisibility(GONE);
                balanceUnknownIcon.setVisibility(VISIBLE);
                break;

            case STALE_VALUE:

                balanceUnknownIcon.setVisibility(VISIBLE);
                refreshProgress.setVisibility(GONE);
                balanceView.setVisibility(GONE);
                // The gray color is set on a hidden view and stays in place until SIGNED_IN or
                // SIGNED_OUT sets it back to green.
                balanceView.setTextColor(getResources().getColor(R.color.disabled_gray));
                break;

            case DISABLED:
                // Only the look and enabled flag change here; the balance, spinner and icon keep
                // whatever visibility they had.
                accountView.setAlpha(0.5f);
                accountView.setEnabled(false);
                break;
            case ENABLED:
                accountView.setAlpha(1f);
                accountView.setEnabled(true);
                break;
        }
    }

    public void setBalanceState(BalanceState state)
    {
        // Passes 0 as the balance.
        applyBalanceState(state, 0);
    }

    public void setDivider(boolean visible)
    {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSubtitle(String subtitle)
    {
        // Null hides the subtitle and leaves its old text in place; an empty string shows an
        // empty, visible view.
        if (subtitle != null)
        {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(VISIBLE);
        }
        else
        {
            subtitleView.setVisibility(GONE);
        }
    }

    public void setTitle(String title)
    {
        // Null hides the title and leaves its old text in place; an empty string keeps the view
        // visible.
        if (title != null)
        {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }
        else
        {
            titleView.setVisibility(GONE);
        }
    }

    /**
     * The first five values set which balance view shows, and the last two only change whether the
     * account area looks and acts enabled.
     */
    public enum BalanceState
    {
        STALE_VALUE,
        UNKNOWN,
        LOADING,
        SIGNED_IN,
        SIGNED_OUT,
        DISABLED,
        ENABLED;
    }
}
