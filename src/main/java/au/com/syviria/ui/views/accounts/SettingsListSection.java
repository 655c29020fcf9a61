/*
 * Builds a settings section from a title and four fixed row slots, each a SettingsListItem found
 * in the inflated layout. Callers fill a slot through its own setter and the heading through
 * setTitle. A slot that is never filled keeps whatever visibility the layout gives it. The rows'
 * switches are not touched here; callers reach them through each item's getSettingsSwitch.
 */
package au.com.syviria.ui.views.accounts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.fuel7eleven.R;

public class SettingsListSection extends LinearLayout {

    private TextView title;
    private SettingsListItem firstItem;
    private SettingsListItem secondItem;
    private SettingsListItem thirdItem;
    private SettingsListItem fourthItem;

    public SettingsListSection(Context context) {
        super(context);
        init();
    }

    public SettingsListSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingsListSection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        // The casts require the four item ids to name SettingsListItem views in the layout.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_settings_section, this);
        title = (TextView)rootView.findViewById(R.id.textview_settings_section);
        firstItem = (SettingsListItem)rootView.findViewById(R.id.view_settings_item_1);
        secondItem = (SettingsListItem)rootView.findViewById(R.id.view_settings_item_2);
        thirdItem = (SettingsListItem)rootView.findViewById(R.id.view_settings_item_3);
        fourthItem = (SettingsListItem)rootView.findViewById(R.id.view_settings_item_4);
    }

    /**
     * Sets the icon from a drawable resource id and the label text, then makes the row visible.
     * The click listener goes on the whole row, not on its switch. The other three setters do the
     * same for their own slot.
     */
    public void setFirstItem(int icon, String text, OnClickListener onClickListener){
        firstItem.getIconImageView().setImageResource(icon);
        firstItem.getTextView().setText(text);
        firstItem.setVisibility(View.VISIBLE);
        firstItem.setOnClickListener(onClickListener);
    }

    public void setSecondItem(int icon, String text, OnClickListener onClickListener){
        secondItem.getIconImageView().setImageResource(icon);
        secondItem.getTextView().setText(text);
        secondItem.setVisibility(View.VISIBLE);
        secondItem.setOnClickListener(onClickListener);
    }

    public void setThirdItem(int icon, String text, OnClickListener onClickListener){
        thirdItem.getIconImageView().setImageResource(icon);
        thirdItem.getTextView().setText(text);
        thirdItem.setVisibility(View.VISIBLE);
        thirdItem.setOnClickListener(onClickListener);
    }

    public void setFourthItem(int icon, String text, OnClickListener onClickListener){
        fourthItem.getIconImageView().setImageResource(icon);
        fourthItem.getTextView().setText(text);
        fourthItem.setVisibility(View.VISIBLE);
        fourthItem.setOnClickListener(onClickListener);
    }

    public void setTitle(String text){
        title.setText(text);
    }

}
