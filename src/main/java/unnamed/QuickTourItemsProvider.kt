/*
 * Builds the quick-tour pages by choosing between two fixed lists according to a feature flag.
 * callSuspend overrides the ArgumentHolder hook, casts its first argument to FeatureFlag and
 * delegates to buildQuickTourItems. Each page pairs a drawable with title and subtitle strings
 * resolved through loadString and is tagged with a FeatureFlag.
 */
package unnamed

import android.content.Context
import au.com.jalreto.R
import au.com.jalreto.data.models.quicktour.SvQuickTourData

class QuickTourItemsProvider(context: Context) : ArgumentHolder(context) {
    /**
     * Only args[0] is read. A null or non-FeatureFlag first argument fails the cast, and an empty
     * array fails the index.
     */
    override suspend fun callSuspend(args: Array<Any?>): Any? = buildQuickTourItems(args[0] as FeatureFlag)

    /**
     * Both lists are built, and all of their strings loaded, on every call; the flag only picks
     * which list is returned.
     */
    fun buildQuickTourItems(featureFlags: FeatureFlag): List<SvQuickTourData> {
        // Six pages tagged Common, Loyalty, Velocity, Common, MCO and PAP, in that order.
        val mainItems = listOf(
                SvQuickTourData(
                        iconId = R.drawable.ic_6__2,
                        title = loadString(R.string.the_beverage_is_quick_there_s_no_wasted_minute_between_you_and_the_next_sip),
                        subtitle = loadString(R.string.get_your_monthly_6_order_have_it_ready_in_7_eleven_stores_all_over_australia),
                        flag = FeatureFlag.Common
                ),
                SvQuickTourData(
                        iconId = R.drawable.ic_barcode,
                        title = loadString(R.string.you_ve_won_t_need_your_physical_card_onward,),
                        subtitle = loadString(R.string.we_ve_put_all_of_the_fun_stuff_into_one_app,),
                        flag = FeatureFlag.Loyalty
                ),
                SvQuickTourData(
                        iconId = R.drawable.ic_velocity_logo,
                        title = loadString(R.string.something_ain_t_quite_right_we_won_t_be_able_to_link_your_accounts,),
                        subtitle = loadString(R.string.your_accounts_are_ready_please_don_t_leave_the_app_while_we_connect_the_dots,),
                        flag = FeatureFlag.Velocity
                ),
                SvQuickTourData(
                        iconId = R.drawable.ic_voucher,
                        title = loadString(R.string.quick_tour_voucher_title,),
                        subtitle = loadString(R.string.gift_and_membership_cards_mobile_reward_coupons,),
                        flag = FeatureFlag.Common
                ),
                SvQuickTourData(
                        iconId = R.drawable.ic_notification_bell,
                        title = loadString(R.string.get_the_pick_and_go_menu_recommendations_and_offers_on_your_phone,),
                        subtitle = loadString(R.string.your_local_slurpee_isn_t_just_around_the_corner_anymore,),
                        flag = FeatureFlag.MCO
                ),
                SvQuickTourData(
                        iconId = R.drawable.ic_payment,
                        title = loadString(R.string.we_ve_multiplied_the_options_for_you_and_condensed_them_into_one_place,),
                        subtitle = loadString(R.string.contactless_payments_have_arrived_we_double_dog_dare_you_to_try_it,),
                        flag = FeatureFlag.PAP
                )
        )

        // Four pages tagged Common, Common, Common and Loyalty. The first, second and fourth
        // repeat main entries one, four and two, and the third is a page found only here.
        val commonItems = listOf(
                SvQuickTourData(
                        iconId = R.drawable.ic_6__2,
                        title = loadString(R.string.the_beverage_is_quick_there_s_no_wasted_minute_between_you_and_the_next_sip),
                        subtitle = loadString(R.string.get_your_monthly_6_order_have_it_ready_in_7_eleven_stores_all_over_australia),
                        flag = FeatureFlag.Common
                ),
                SvQuickTourData(
                        iconId = R.drawable.ic_voucher,
                        title = loadString(R.string.quick_tour_voucher_title,),
                        subtitle = loadString(R.string.gift_and_membership_cards_mobile_reward_coupons,),
                        flag = FeatureFlag.Common
                ),
                SvQuickTourData(
                        iconId = R.drawable.ic_quick_tour_common,
                        title = loadString(R.string.a_radar_is_a_fixed_speed_camera_that_detects_vehicle_speeds_the_information_provided_by_adelaide_toll_app),
                        subtitle = loadString(R.string.story_kudos),
                        flag = FeatureFlag.Common
                ),
                SvQuickTourData(
                        iconId = R.drawable.ic_barcode,
                        title = loadString(R.string.you_ve_won_t_need_your_physical_card_onward,),
                        subtitle = loadString(R.string.we_ve_put_all_of_the_fun_stuff_into_one_app,),
                        flag = FeatureFlag.Loyalty
                )
        )

        // Any flag other than Velocity, such as Loyalty or MCO, gets the four-page list; the
        // pages' own flag fields play no part in this choice.
        return if (featureFlags == FeatureFlag.Velocity) mainItems else commonItems
    }
}
