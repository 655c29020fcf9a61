/*
 * Binds an error screen's image, title and message to two LiveData values, an image URL and an
 * SvLogger. Each setter registers its LiveData in an observer slot, sets a dirty bit and requests
 * a rebind. Later LiveData updates come back through onFieldChange, which sets the same bits.
 * executeBindings takes and clears the bits under the lock and updates only matching views: 0x1
 * for the image, 0x2 for the texts, and 0x4 (from invalidateAll) for both.
 */
package au.com.jalreto.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.uicomponent.base.SvButton
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView
import com.google.android.material.appbar.AppBarLayout
import androidx.databinding.DataBindingComponent
import unnamed.DefaultDispatcher
import androidx.databinding.ViewDataBinding.IncludedLayouts
import unnamed.LiveDataConverter
import unnamed.ViewBindingAdapter
import au.com.jalreto.BR
import au.com.jalreto.R

/**
 * The private constructor takes the array filled by mapBindings and hands its slots to the base
 * class in a fixed order. The 2 reserves the two LiveData observer slots, ids 0 and 1, that the
 * setters use.
 */
class FragmentErrorBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View, bindings: Array<Any?>
) :
  FragmentErrorBinding(
    bindingComponent,
    root,
    2,
    bindings[4] as AppBarLayout?,
    bindings[13] as ConstraintLayout?,
    bindings[15] as SvButton?,
    bindings[16] as SvTextView?,
    bindings[0] as FrameLayout?,
    bindings[1] as SvImageView?,
    bindings[3] as SvTextView?,
    bindings[18] as FragmentContainerView?,
    bindings[14] as SvButton?,
    bindings[12] as View?,
    bindings[11] as SvTextView?,
    bindings[2] as SvTextView?,
    bindings[5] as Toolbar?,
    bindings[6] as RelativeLayout?,
    bindings[9] as SvImageView?,
    bindings[7] as SvImageView?,
    bindings[8] as LinearLayout?,
    bindings[10] as SvTextView?,
    bindings[17] as Space?
  ) {
  /**
   * Starts with every bit set, but init calls invalidateAll, which replaces it with 0x4. Both
   * masks in executeBindings (0x5 and 0x6) include 0x4, so the first bind refreshes the image and
   * the texts.
   */
  private var mDirtyFlags: Long = -1

  init {
    // Clears the tags that mapBindings used to find the four bound views in slots 0 to 3, which
    // have no entry in sViewsWithIds.
    errorFrameLayout.setTag(null)
    errorImg.setTag(null)
    errorMsgTxt.setTag(null)
    errorTitleTxt.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent,
    root,
    ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds)
  )

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (mDirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (BR.errorImageUrl == variableId) {
      setErrorImageUrl(variable as LiveData<String>?)
    } else if (BR.error == variableId) {
      setError(variable as LiveData<SvLogger>?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  override fun setErrorImageUrl(errorImageUrl: LiveData<String>?) {
    // Moves observer slot 0 to the new LiveData, dropping any earlier one, so later value changes
    // arrive in onFieldChange with localFieldId 0.
    updateLiveDataRegistration(0, errorImageUrl)
    this.mErrorImageUrl = errorImageUrl
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(BR.errorImageUrl)
    super.requestRebind()
  }

  override fun setError(error: LiveData<SvLogger>?) {
    updateLiveDataRegistration(1, error)
    this.mError = error
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.error)
    super.requestRebind()
  }

  /**
   * Routes an observed LiveData change by its slot to the handler that sets the matching dirty
   * bit; a true result makes the base class request a rebind.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeErrorImageUrl(`object` as LiveData<String>?, fieldId)
      1 -> return onChangeError(`object` as LiveData<SvLogger>?, fieldId)
    }
    return false
  }

  private fun onChangeErrorImageUrl(
    ErrorImageUrl: LiveData<String>?,
    fieldId: Int
  ): Boolean {
    // Only a change reported with field id 0 marks the image bit; any other id leaves the flags
    // alone and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeError(
    Error: LiveData<SvLogger>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  override fun executeBindings() {
    var mDirtyFlags: Long
    // Snapshots and clears the flags under the same lock the setters use, so a setter that runs
    // during the bind sets its bit again for the next pass instead of losing it.
    synchronized(this) {
      mDirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    var svLoggerDescription: String? = null
    var svLoggerTitle: String? = null
    var ErrorImageUrlGetValue: String? = null
    var ErrorGetValue: SvLogger? = null
    val mErrorImageUrl = mErrorImageUrl
    val mError = mError
    // Example: after only setError the flags are 0x2, and 0x2 and 0x5 is zero, so the image URL is
    // neither read here nor reloaded below.
    if (mDirtyFlags and 0x5L != 0L) {
      if (mErrorImageUrl != null) {
        // read ErrorImageUrl.getValue()
        ErrorImageUrlGetValue = mErrorImageUrl.value
      }
    }
    if (mDirtyFlags and 0x6L != 0L) {
      if (mError != null) {
        // read Error.getValue()
        ErrorGetValue = mError.value
      }
      // A null LiveData or a null value leaves title and message null, so both views take their
      // string resources below.
      if (ErrorGetValue != null) {
        // read Error.getValue().getMessage()
        svLoggerDescription = ErrorGetValue.message
        // read Error.getValue().getTitle()
        svLoggerTitle = ErrorGetValue.title
      }
    }
    if (mDirtyFlags and 0x5L != 0L) {
      // Both R.drawable resources are passed along with the URL, which is null when the LiveData
      // or its value is null.
      ViewBindingAdapter.loadImage(
        errorImg,
        ErrorImageUrlGetValue,
        LiveDataConverter.getDrawable(errorImg.context, R.drawable.icon_error_placeholder),
        LiveDataConverter.getDrawable(errorImg.context, R.drawable.ic_placeholder_error)
      )
    }
    if (mDirtyFlags and 0x6L != 0L) {
      // blank texts fall back to the default strings
      if (svLoggerDescription.isNullOrBlank()) {
        svLoggerDescription = null
      }
      errorMsgTxt.text = svLoggerDescription ?: DefaultDispatcher.getString(R.string.error_fragment_message, errorMsgTxt)
      if (svLoggerTitle.isNullOrBlank()) {
        svLoggerTitle = null
      }
      errorTitleTxt.text = svLoggerTitle ?: DefaultDispatcher.getString(R.string.error_fragment_title, errorTitleTxt)
    }
  }

  companion object {
    // Included layouts
    private val sIncludes: IncludedLayouts? = null

    /**
     * Maps view ids to binding slots 4 to 18; each slot must match the type the constructor casts
     * it to, for example errorOkBtn at 14 is passed as an SvButton.
     */
    private val sViewsWithIds: SparseIntArray?

    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds!!.put(R.id.errorAppbarLayout, 4)
      sViewsWithIds!!.put(R.id.errorToolbar, 5)
      sViewsWithIds!!.put(R.id.errorToolbarContainer, 6)
      sViewsWithIds!!.put(R.id.errorToolbarLogoImage, 7)
      sViewsWithIds!!.put(R.id.errorToolbarMyCardContainer, 8)
      sViewsWithIds!!.put(R.id.errorToolbarIcoImage, 9)
      sViewsWithIds!!.put(R.id.errorToolbarMyCardText, 10)
      sViewsWithIds!!.put(R.id.errorScanIssuesButton, 11)
      sViewsWithIds!!.put(R.id.errorResponsiveView, 12)
      sViewsWithIds!!.put(R.id.errorBottomLayout, 13)
      sViewsWithIds!!.put(R.id.errorOkBtn, 14)
      sViewsWithIds!!.put(R.id.errorCancelBtn, 15)
      sViewsWithIds!!.put(R.id.errorFaqsText, 16)
      sViewsWithIds!!.put(R.id.errorViewBottomSpace, 17)
      sViewsWithIds!!.put(R.id.errorNavHostFullscreenContainer, 18)
    }
  }
}
