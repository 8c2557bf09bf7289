package app.mapedit

/**
 * Each instance sends one fixed event when invoked, chosen by kind. Kinds 9/10 and 11/12 send the
 * same click event with true and false. (Kinds that no file constructs are kept out; see the README.)
 */
class EventDispatchLambda(val kind: Int, val onEvent: (Any) -> Unit) : Function0<Unit> {
    override fun invoke() { when (kind) {
        5 -> onEvent(app.mapdescription.DescriptionBack)
        6 -> onEvent(app.mapdescription.DescriptionSave)
        9 -> onEvent(app.community.PublicClicked(true))
        10 -> onEvent(app.community.PublicClicked(false))
        11 -> onEvent(app.community.CommunityClicked(true))
        12 -> onEvent(app.community.CommunityClicked(false))
        13 -> onEvent("ACTION_EDIT_CATEGORY")
        14 -> onEvent("ACTION_ADD_TAG")
        15 -> onEvent("ACTION_REORDER")
        16 -> onEvent("ACTION_DELETE_CATEGORY")
        17 -> onEvent(app.location2.LocationBack)
        18 -> onEvent(app.location2.LocationDone)
    } }
}
