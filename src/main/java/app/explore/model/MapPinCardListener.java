/*
 * Callbacks for a pin card's actions, each of which receives the card, plus a link callback that
 * receives the URL and pin id as strings.
 */
package app.explore.model;

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard;

/**
 * Listener for pin card interactions.
 */
public interface MapPinCardListener {
    void onPinShared(MapPinCard card);
    void onPinSaved(MapPinCard card);
    void onPinRemoved(MapPinCard card);
    void onPinOpened(MapPinCard card);
    void onPinDirections(MapPinCard card);
    void onLinkClicked(String url, String pinId);
}
