/*
 * Wraps an inflated settings row of icon, label and switch, and hands those three children to
 * callers through getters; it keeps no state of its own beyond the references.
 */
package au.com.syviria.ui.views.accounts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import au.com.fuel7eleven.R;

public class SettingsListItem extends LinearLayout {

    private ImageView iconImage;
    private TextView label;
    private Switch toggle;

    public SettingsListItem(Context context) {
        super(context);
        init();
    }

    public SettingsListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingsListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        // Inflating with this as root attaches the row's children here and returns this, so the
        // lookups search this view; each id must name a view of its cast type.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_settings_item, this );

        iconImage = (ImageView)rootView.findViewById(R.id.imageview_settings_item);
        label = (TextView)rootView.findViewById(R.id.textview_settings_item);
        toggle = (Switch)rootView.findViewById(R.id.switch_settings_item);
    }

    public ImageView getIconImageView(){
        return iconImage;
    }

    public Switch getSettingsSwitch(){
        return toggle;
    }

    public TextView getTextView(){
        return label;
    }



}
