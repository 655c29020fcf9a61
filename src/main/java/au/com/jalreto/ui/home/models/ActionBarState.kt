package au.com.jalreto.ui.home.models

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import kotlinx.parcelize.parcelableCreator
import unnamed.SvActionBarDispatchState

data class ActionBarState(
    val isTitleEnabled: Boolean,
    val isUpEnabled: Boolean,
    val titleString: String,
    val velocityLogoEnabled: Boolean = false,
    val cancelAction: ActionBarAction = ActionBarAction(CtaAction.PopToRoot),
) : Parcelable {

    /**
     * A titled action bar whose left button is [leftActionBarButtonType] (the back arrow is up
     * navigation) and whose right button is [rightActionBarButtonType] (Nothing: no action of its
     * own, so the default one).
     */
    constructor(
        title: String,
        leftActionBarButtonType: LeftActionBarButtonType,
        rightActionBarButtonType: RightActionBarButtonType
    ) : this(true, leftActionBarButtonType == LeftActionBarButtonType.ArrowBackAction, title)

    override fun describeContents(): Int { return 0 }

    /**
     * Field order here must match the read order in Creator.createFromParcel; booleans are written
     * as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isTitleEnabled) 1 else 0)
        out.writeInt(if (isUpEnabled) 1 else 0)
        out.writeString(titleString)
        out.writeInt(if (velocityLogoEnabled) 1 else 0)
        // The action writes itself inline, so ActionBarAction.CREATOR must read it back at this
        // exact position.
        cancelAction.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<ActionBarState> {
        override fun createFromParcel(parcel: Parcel): ActionBarState {
            return ActionBarState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcelableCreator<ActionBarAction>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ActionBarState?> { return arrayOfNulls(size) }
    }

    /**
     * Hands a loading or error state to the action bar; whoever shows the action bar observes
     * dispatchStates.
     */
    fun emitDispatchState(state: SvActionBarDispatchState) = dispatchStates.postValue(state)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionBarState> = Creator()

        /** The states the screens hand to the action bar, newest last. */
        @JvmField
        val dispatchStates = MutableLiveData<SvActionBarDispatchState>()

        /** The Pay & Go registration: up navigation, no title. */
        @JvmField
        val McoRegistrationState = ActionBarState(false, true, "")
    }
}
