/*
 * Shows the details of one offer or reward taken from the fragment arguments: "offer_data" is a
 * parcelable GenericOffer, and "is_an_offer" and "is_reward_claimed" are flags. It fills in the
 * terms text and the expiry text, and it tracks analytics for rewards. It also wires the close
 * button and the claim button, and each path through the claim button ends by calling dismiss. A
 * PromotionOffer gets a button that can open a web page. Helpers save a bitmap as a JPEG in a
 * cache "images" directory, clear that directory, and share an offer through a chooser intent.
 */
package au.com.jalreto.ui.home.loyalty.rewardselection

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentRewardDetailsBinding
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.PromotionOffer
import au.com.jalreto.ui.home.HomeViewModel
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import unnamed.Analytics
import unnamed.AndroidInjector2
import unnamed.AppConfigHolder
import unnamed.BaseInjectedFragment
import unnamed.DateCountdownFormatter
import unnamed.DeviceInfoProvider
import unnamed.ErrorManager
import unnamed.FragmentUtils
import androidx.fragment.app.FragmentFactory
import unnamed.PromotionCTAScreen
import unnamed.RewardInformationScreen
import unnamed.ViewModelFactory2
import unnamed.setOnClickAction

class OfferRewardDetailsFragment @Inject constructor(
    val viewModelFactory: ViewModelFactory2,
    val analytics: Analytics,
    private val offerDateFormatter: DateCountdownFormatter,
    val userDeviceInfoUseCase: DeviceInfoProvider,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector2
) : BaseInjectedFragment<FragmentRewardDetailsBinding>(errorManager, fragmentFactory, androidInjector) {

    val viewModel: HomeViewModel by activityViewModels { viewModelFactory }
    /**
     * Gives false when the key is absent and null when there are no arguments at all.
     */
    private val isAnOffer: Boolean?
        get() = arguments?.getBoolean("is_an_offer", false)
    /**
     * Defaults to true, so a missing flag is treated as claimed; it gives null when there are no
     * arguments.
     */
    private val isRewardClaimed: Boolean?
        get() = arguments?.getBoolean("is_reward_claimed", true)

    override val analyticScreenName: String = "Reward Details"

    override val layoutId: Int
        get() = R.layout.fragment_reward_details

    /**
     * Closes this screen: the details were shown under the back-stack name
     * "OfferRewardDetailsFragment".
     */
    private fun dismiss() {
        FragmentUtils.closeFragment(this, "OfferRewardDetailsFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped call.
        val offer: GenericOffer? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "offer_data",
                    GenericOffer::class.java
                )
            } else {
                arguments?.getParcelable("offer_data")
            }

        if (offer != null) {
            viewBinding.setOffer(offer)
            viewBinding.rewardDetailsTncText.text =
                getString(R.string.promotion_header_tnc, offer.termsConditions)
            val endDate = DateCountdownFormatter.formatEndDate(offer.endDate)

            if (offer is PromotionOffer) {
                // The expiry view is hidden for promotions, but its text is still set below.
                viewBinding.rewardDetailsExpiry.visibility = View.GONE
            }

            // The order of checks matters. If is_an_offer is true, the offer expiry text is shown
            // with no tracking. Otherwise, if is_reward_claimed is false, the sign-up text is
            // shown. In every other case, including missing arguments, the "expired on" text is
            // shown. The last argument of the tracked event is false in the second branch. In the
            // third branch it is true, unless there are no arguments, where it is false.
            viewBinding.rewardDetailsExpiry.text =
                    if (isAnOffer == true) {
                        getString(R.string.reward_expires, endDate)
                    } else if (isRewardClaimed == false) {
                        analytics.track(
                            RewardInformationScreen(
                                offer.title,
                                offer.id.toInt(),
                                isRewardClaimed == true
                            )
                        )
                        getString(R.string.signup_reward_expires, endDate)
                    } else {
                        analytics.track(
                            RewardInformationScreen(
                                offer.title,
                                offer.id.toInt(),
                                isRewardClaimed == true
                            )
                        )
                        getString(R.string.expired_on_date, endDate)
                    }
        }

        viewBinding.rewardDetailsCloseBtn.setOnClickAction {
            dismiss()
        }

        // bindClaimButton runs before the block below, so for a PromotionOffer without is_an_offer
        // set to true, the block below replaces the text and click action set here.
        if (offer is PromotionOffer) {
            bindClaimButton(offer)
        } else {
            AppConfigHolder.appConfig.observe(viewLifecycleOwner) {
            }
        }

        // For rewards, the claim button reflects whether the reward has already been claimed
        viewBinding.rewardDetailsClaimNowBtn.apply {
            if (isAnOffer != true) {
                if (isRewardClaimed == false) {
                    text = getString(R.string.claim_now)
                    setOnClickAction {
                        // If the offer could not be read, clicking does nothing.
                        offer?.let {
                            dismiss()
                        }
                    }
                } else {
                    text = getString(R.string.claimed_button)
                    setOnClickAction(this@OfferRewardDetailsFragment::dismiss)
                }
            }
        }
    }

    /**
     * The click handler casts offer to PromotionOffer, so a caller must pass one, or the click
     * throws ClassCastException.
     */
    fun bindClaimButton(offer: GenericOffer) {
        viewBinding.rewardDetailsClaimNowBtn.apply {
            icon = null
            text = getString(R.string.claimed_button)
            setOnClickAction {
                val promotionOffer = offer as PromotionOffer
                analytics.track(
                    PromotionCTAScreen(
                        promotionOffer.btnText,
                        promotionOffer.campaignId,
                        true
                    )
                )

                if (promotionOffer.btnTarget.contains("http") && promotionOffer.btnTarget.contains(
                        "://"
                    )
                ) {
                    findNavController().navigate(R.id.promotionWebFragment,  bundleOf("url" to promotionOffer.btnTarget))
                }
                // dismiss runs whether or not navigation took place.
                dismiss()
            }
        }
    }

    /**
     * Clears the directory first, so after this call it holds just the new file. The name gets
     * ".jpg" and is written at JPEG quality 100. This needs an attached activity, because
     * requireActivity throws otherwise.
     */
    private fun saveBitmapToCache(bitmap: Bitmap, fileName: String): File {
        clearImageCache()

        val tempDir = File(requireActivity().applicationContext.cacheDir, "images")
        tempDir.mkdirs()

        val imageFile = File(tempDir, "$fileName.jpg")
        val fileOutputStream = FileOutputStream(imageFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()

        return imageFile
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any image saved for sharing when the fragment is destroyed.
        clearImageCache()
    }

    private fun clearImageCache() {
        val tempDir = File(requireActivity().applicationContext.cacheDir, "images")
        if (tempDir.exists() && tempDir.isDirectory) {
            val files = tempDir.listFiles()
            // listFiles can return null, for example on an I/O error; the safe call skips deletion
            // in that case. Only top-level entries are deleted.
            files?.forEach { file ->
                file.delete()
            }
        }
    }

    fun shareOffer(imageFile : File?, offer: GenericOffer) {
        val uri: Uri?
        if (imageFile != null) {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app. getUriForFile throws if the file lies outside that provider's
            // configured paths.
            val photoURI = FileProvider.getUriForFile(
                requireContext(),
                "${requireActivity().applicationContext.packageName}.provider",
                imageFile
            )
            uri = photoURI
        } else {
            uri = null
        }

        // The shared text combines the offer title, the description and a fixed home-offers link.
        val text = getString(
            R.string.share_products_title,
            offer.title,
            offer.desc,
            "https://links.app.example/appredirect/?action=home-offers"
        )

        val intentToSend = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(Intent.EXTRA_TITLE, offer.title)
            putExtra(Intent.EXTRA_TEXT, text)
            if(imageFile != null){
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            // This flag lets the receiving app read the content URI without holding storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivity(Intent.createChooser(intentToSend, offer.title))
    }
}
