/*
 * Lets a signed-in user attach a photo, from the camera or from the system document picker, and
 * email it with their account and device details. The screen switches between an empty state set
 * by clearPhoto and a shown state set by showUploadedPhoto, and the image view's enabled flag
 * marks which one is active, so it is also what gets saved across recreation. Camera capture
 * writes into a temporary file exposed through a FileProvider URI, while the picker returns its
 * own URI, and either one ends up in photoUri, which sendEmail attaches. takePhoto launches with
 * request code 100 and chooseFromGallery with 101, and onActivityResult branches on those codes.
 */
package au.com.syviria.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import au.com.fuel7eleven.R;
import au.com.syviria.graphics.DrawableUtils;
import au.com.syviria.session.SessionManager;
import au.com.syviria.domain.models.DeviceInfo;
import au.com.syviria.domain.models.LoggedInUser;
import au.com.syviria.ui.views.SEButton;
import au.com.syviria.ui.views.SETextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MissedDiscountActivity extends BaseActivity {

    private SEButton uploadButton;
    private ImageView deletePhotoButton;
    private ImageView uploadedPhotoView;
    private View photoBorderView;
    private SETextView headerView;

    /**
     * URI of the current photo, or null when there is none; for the camera it is set before the
     * capture starts, because the camera result carries no data.
     */
    Uri photoUri;
    private String photoPath;

    /**
     * Restores the empty state; re-enabling the image view lets it receive clicks again and makes
     * onSaveInstanceState record photoShown as false.
     */
    final void clearPhoto() {
        uploadedPhotoView.setImageURI(null);
        uploadedPhotoView.setImageDrawable(DrawableUtils.getDrawable(this, R.drawable.ic_take_photo));

        deletePhotoButton.setVisibility(View.GONE);

        uploadButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.white_rect_button_disabled));
        uploadButton.setText(R.string.missed_discount_upload_button);
        uploadButton.setTextColor(getResources().getColor(R.color.app_red));

        photoBorderView.setVisibility(View.GONE);
        uploadedPhotoView.setEnabled(true);
        headerView.setText(R.string.missed_discount_header);

        photoUri = null;
        photoPath = null;
    }

    /**
     * Picasso loads photoUri asynchronously, so the image may appear after the buttons and header
     * have already changed.
     */
    private void showUploadedPhoto() {
        deletePhotoButton.setVisibility(View.VISIBLE);

        Picasso.get()
                .load(photoUri)
                .into(uploadedPhotoView);

        uploadButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.red_rect));
        uploadButton.setText(R.string.action_next);
        uploadButton.setTextColor(getResources().getColor(R.color.white));

        // A disabled image view ignores taps and is the marker onSaveInstanceState saves as
        // photoShown.
        uploadedPhotoView.setEnabled(false);
        headerView.setText(R.string.missed_discount_uploaded_header);

        photoBorderView.setVisibility(View.VISIBLE);
    }

	/*
     * Photo handling
	 */

    final void takePhoto() {
        // The camera app writes the full image into the EXTRA_OUTPUT URI, so the result intent is
        // never read for case 100.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // createImageFile also records photoPath; if it throws, photoFile stays null and
                // no camera is launched.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.d(MissedDiscountActivity.class.getSimpleName(), "Error creating file");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for this app; the content URI
                // lets the camera app write into this app's external files directory.
                photoUri = FileProvider.getUriForFile(this,
                        "au.com.fuel7eleven.fileprovider",
                        photoFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePhotoIntent, 100);
            }
        }
    }

    /**
     * Requires a logged-in user, since the user's fields are read without a null check.
     */
    final void sendEmail() {

        // setup email parameters
        DeviceInfo deviceInfo = new DeviceInfo();
        LoggedInUser user = SessionManager.getInstance().getLoggedInUser();
        String emailBody = getString(R.string.missed_discount_email_body,
                user.Email,
                user.PhoneNumber,
                deviceInfo.OS,
                deviceInfo.DeviceType);
        String emailSubject = getString(R.string.missed_discount_email_subject);
        String[] emailRecipients = new String[]{getString(R.string.missed_discount_email_recipient)};

        // Create the email intent
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // Used as a selector, this mailto SENDTO intent limits resolution to email clients, while
        // the SEND intent carries the recipients, subject, body and attachment.
        emailIntent.setData(Uri.parse("mailto:"));

        // Create the send intent
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_EMAIL, emailRecipients);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        // Gives the chosen mail app access to the FileProvider URI attached below.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // Add selector for only email clients
        sendIntent.setSelector(emailIntent);
        sendIntent.putExtra(Intent.EXTRA_STREAM, photoUri);

        PackageManager packageManager = getPackageManager();
        // When no activity matches, the method returns silently and the user gets no feedback.
        List activities = packageManager.queryIntentActivities(sendIntent, 0);
        boolean isIntentSafe = activities.size() > 0;

        // start email app if we found it
        if (isIntentSafe) {
            if (sendIntent.resolveActivity(packageManager) != null) {
                startActivity(sendIntent);
            }
        }
    }

    final void showPhotoSourceDialog() {
        CharSequence title = getString(R.string.missed_discount_dialog_take_photo);
        CharSequence chooseFromGallery = getString(R.string.missed_discount_dialog_choose_photo);
        CharSequence cancel = getString(R.string.cancel_button_label);
        // The position of each entry is the index PhotoSourceDialogListener receives, so
        // reordering this array changes what a tap does.
        CharSequence[] options = new CharSequence[]{title, chooseFromGallery, cancel};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setItems(options, new PhotoSourceDialogListener(this)).show();
    }

    final void chooseFromGallery() {
        // The chosen document's URI comes back in data.getData() under request code 101.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 101);
    }

    private File createImageFile() throws IOException {
        // createTempFile appends random digits to the prefix, so two captures in the same second
        // still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // photoPath is recorded before the camera runs and is cleared again if the capture is
        // cancelled.
        photoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // camera
            case 100:
                // OK means the camera has already written to photoUri; CANCELED forgets the URI
                // and path; any other result code leaves both untouched.
                if (resultCode == RESULT_OK) {
                    showUploadedPhoto();
                }
                else if ((resultCode == RESULT_CANCELED)) {
                    // clear any existing photo and path
                    photoUri = null;
                    photoPath = null;
                }
                break;

            // gallery
            case 101:
                if (resultCode == RESULT_OK) {
                    // The picker's URI replaces any earlier photoUri, including one left by a
                    // camera capture.
                    photoUri = data.getData();
                    showUploadedPhoto();
                }
                break;

            case 102:
                if (resultCode == RESULT_OK) {
                    // An OK result for request 102 leaves this screen through the normal back
                    // handling.
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // setup UI
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View contentView = layoutInflater.inflate(R.layout.activity_missed_discount, null);
        // contentContainer is the inherited host layout that the inflated screen is placed into.
        contentContainer.addView(contentView);

        // setup views
        uploadButton = (SEButton) contentView.findViewById(R.id.missed_discount_btn);
        deletePhotoButton = (ImageView) contentView.findViewById(R.id.missed_discount_delete_photo_btn);
        uploadedPhotoView = (ImageView) contentView.findViewById(R.id.missed_discount_uploaded_photo_iv);
        headerView = (SETextView) contentView.findViewById(R.id.missed_discount_header_tv);
        photoBorderView = contentView.findViewById(R.id.missed_discount_image_border);

        // set click listeners
        deletePhotoButton.setOnClickListener(new DeletePhotoClickListener(this));
        uploadButton.setOnClickListener(new UploadButtonClickListener(this));
        uploadedPhotoView.setOnClickListener(new UploadedPhotoClickListener(this));

        titleBar.setTitle(getString(R.string.missed_discount_title));

        // photoUri alone is not enough to show the photo, because takePhoto sets it before the
        // capture finishes; if the activity is recreated while the camera is open, photoShown is
        // false and case 100 shows the photo later.
        if (savedInstance != null) {
            photoUri = savedInstance.getParcelable("photoUri");
            photoPath = savedInstance.getString("photoPath");
            if (photoUri != null && savedInstance.getBoolean("photoShown")) {
                showUploadedPhoto();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putString("photoPath", photoPath);
        // A disabled image view means showUploadedPhoto ran last, so the photo is redrawn after
        // recreation.
        outState.putBoolean("photoShown", !uploadedPhotoView.isEnabled());
    }
}
