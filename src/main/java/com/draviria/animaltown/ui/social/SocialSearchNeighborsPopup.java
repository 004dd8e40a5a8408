/*
 * Lets the player look up other players by ID or by email and hands what is found to the
 * invite-friends widget. Tapping either search button opens a platform text-input dialog. Its
 * SearchTextInputListener cleans the entry, shows it on that button and sends a search request
 * with this popup as the notifier. The server's reply comes back through onGameServerResponse,
 * which filters and sorts the returned people. It then either passes them to
 * socialInviteFriendsWidget and closes the popup, or shows a small popup saying they are already
 * neighbours or were not found.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.Log.Log;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.CustomTextField;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialFriend;
import com.draviria.social.data.SocialNeighbor;
import com.draviria.social.data.SocialUser;
import com.draviria.util.Utilities;
import com.draviria.workers.CustomRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialSearchNeighborsPopup extends PopUp implements GameServerNotifier {
	Container emailContainer;
	Cell<TransformableButton> emailIDCell;;
	Container kiwiIDContainer;
	Cell<TransformableButton> kiwiIDCell;
	Container mainContainer;
	Object responseObj;
	Container searchContainer;
	CustomTextField textField;
	/**
	 * Listener of the most recent text-input dialog; null until a search button is tapped,
	 * afterwards used to blank that dialog's button once a reply or failure arrives.
	 */
	private SearchTextInputListener listener = null;
	SocialInviteFriendsWidget socialInviteFriendsWidget;

	public SocialSearchNeighborsPopup(SocialInviteFriendsWidget socialInviteFriendsWidget) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.SEARCH_NEIGHBOR_POPUP);

		this.socialInviteFriendsWidget = socialInviteFriendsWidget;

		initializeLayout();
		setListener(this);
	}

	public void initializeLayout() {
		Cell<TransformableButton> cell = initTitleAndCloseButton(
				UiText.SOCIAL_SEARCH_NEIGHBORS.getText(),
				KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN),
				UiAsset.CLOSE_BUTTON_SMALL, true);

		cell.padTop(AssetConfig.scale(-30)).padRight(AssetConfig.scale(20)).expand(true, false);

		mainContainer = new Container();
		searchContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);

		searchContainer.size(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getWidth(), UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getHeight());

		kiwiIDContainer = new Container();
		kiwiIDContainer.setListener(this);
		// Each search row is the brown window's width less a scaled 10 and a quarter of its
		// height, so the two rows take half the window's height and the labels and padding share
		// the rest.
		kiwiIDContainer.size(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getWidth() - AssetConfig.scale(10), UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getHeight() / 4);

		// The button starts with empty text; SearchTextInputListener later writes the cleaned
		// query onto it.
		kiwiIDCell = kiwiIDContainer.addTextButton(UiAsset.SEARCH_TEXT_BUTTON, UiAsset.SEARCH_TEXT_BUTTON, WidgetId.SOCIAL_KIWI_ID_INPUT_BUTTON, "",
		        KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
		kiwiIDCell.padLeft(AssetConfig.scale(20));

		emailContainer = new Container();
		emailContainer.setListener(this);
		emailContainer.size(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getWidth() - AssetConfig.scale(10), UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getHeight() / 4);

		emailIDCell = emailContainer.addTextButton(UiAsset.SEARCH_TEXT_BUTTON, UiAsset.SEARCH_TEXT_BUTTON, WidgetId.SOCIAL_EMAIL_INPUT_BUTTON, "", KiwiGame.getSkin().getStyle(
		        TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
		emailIDCell.padLeft(AssetConfig.scale(20));

		Label idLabel = new Label("Search by RockYou ID", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE));
		Label emailLabel = new Label("Search by Email ", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE));

		mainContainer.addImage(UiAsset.SOCIAL_ANNOUNCER).padRight(AssetConfig.scale(35));
		searchContainer.add(idLabel).padTop(AssetConfig.scale(15)).padLeft(AssetConfig.scale(5));
		searchContainer.add(kiwiIDContainer).padTop(AssetConfig.scale(10));

		searchContainer.add(emailLabel);
		searchContainer.add(emailContainer).padTop(AssetConfig.scale(10));

		mainContainer.add(searchContainer).expand();

		add(mainContainer).padTop(AssetConfig.scale(35));
	}

	@Override
	protected void pushRequiredTextureAssets() {

	}

	@Override
	public void click(IWidgetId widgetId) {

		switch ((WidgetId) widgetId) {
			case SOCIAL_KIWI_ID_INPUT_BUTTON:
				// A fresh listener per tap binds the dialog to this button and to this popup as
				// notifier, with false selecting search by ID; the button's current text is
				// offered as the dialog's default.
				listener = new SearchTextInputListener((TextButton) kiwiIDCell.getWidget().getButton(), this, false);
				Gdx.input.getTextInput(listener, "Enter RockYou Id To Search", ((TextButton) kiwiIDCell.getWidget().getButton()).getText().toString());
				break;
			case SOCIAL_EMAIL_INPUT_BUTTON:
				listener = new SearchTextInputListener((TextButton) emailIDCell.getWidget().getButton(), this, true);
				Gdx.input.getTextInput(listener, "Enter Email Id To Search", ((TextButton) emailIDCell.getWidget().getButton()).getText().toString());
				break;
		}

		// Runs for every id, so the close button and any other ids are still handled by PopUp.
		super.click(widgetId);
	}

	@Override
	public void onGameServerRequestFailure() {

		System.out.println("Request Failure");
		// Ends the request started in SearchTextInputListener.input and blanks the query so a
		// failed search leaves no stale text.
		BaseSocialNetwork.onRequestFinish();
		if (this.listener != null) {
			this.listener.button.setText("");
		}
	}

	@Override
	public void onGameServerResponse(GameResponse response) {
		// The player's own profile, used to drop the player from the results; if it is null no
		// entry is skipped.
		SocialUser socialUser = User.socialProfiles.get(SocialNetworkSource.KIWI);

		try {

			// The reply body is read from response.itemId and must hold a data array; a missing
			// key or field throws JSONException, handled at the end.
			JSONObject responseObj = new JSONObject(response.itemId);

			List<SocialFriend> installedFriends = new ArrayList<SocialFriend>();
			List<SocialFriend> androidFriends = new ArrayList<SocialFriend>();
			List<SocialFriend> friends = new ArrayList<SocialFriend>();
			List<SocialFriend> searchResults = new ArrayList<SocialFriend>();

			JSONArray friendsArr = responseObj.getJSONArray("data");

			for (int i = 0; i < friendsArr.length(); i++) {
				JSONObject object = friendsArr.getJSONObject(i);
				SocialFriend friend = new SocialFriend();
				friend.networkUserId = object.getString("id");
				if (socialUser != null && friend.networkUserId.equals(socialUser.networkUserId)) {
					continue;
				}
				friend.setNetworkUserName(object.getString("name"));
				friend.networkSource = SocialNetworkName.KIWI.getName();
				friend.picture = object.getString("picture");

				// installed stays false when the key is absent.
				if (object.has("installed") && object.getBoolean("installed")) {
					friend.installed = true;
				} else {
					friend.installed = false;
				}

				// A person counts as an Android user if any listed device reports os android,
				// compared in lower case.
				if (object.has("devices")) {
					JSONArray userDevices = object.getJSONArray("devices");
					for (int k = 0; k < userDevices.length(); k++) {
						JSONObject deviceObj = userDevices.getJSONObject(k);
						if (Utilities.toLowerCase(deviceObj.getString("os")).equals("android")) {
							friend.androidDevice = true;
						}
					}
				}

				// Each person lands in one bucket, checked in this order: installed, Android
				// device, other; contains relies on SocialFriend's equals to drop duplicates
				// within a bucket.
				if (friend.installed) {
					if (!installedFriends.contains(friend)) {
						installedFriends.add(friend);
					}
				} else if (friend.androidDevice) {
					if (!androidFriends.contains(friend)) {
						androidFriends.add(friend);
					}
				} else if (!friends.contains(friend)) {
					friends.add(friend);
				}

			}

			// Only installed and Android people go forward, installed ones first; the friends
			// bucket is not read after this.
			installedFriends.addAll(androidFriends);

			boolean existingNeighbor = false;
			String nameFriend = "";

			// Every candidate is added and removed again if already a neighbour. Example: A
			// installed and a neighbour, B on Android, gives results [B] and nameFriend A; if
			// several are neighbours, the last one's name is kept.
			for (SocialFriend sfriend : installedFriends) {

				searchResults.add(sfriend);

				if (SocialNeighbor.isNeighbor(sfriend)) {
					searchResults.remove(sfriend);
					nameFriend = sfriend.getNetworkUserName();
					existingNeighbor = true;
				}
			}
			// Found people take priority: they go to the invite widget, and the popup closes
			// itself through a runnable given to KiwiGame.setRunnable instead of a direct click.
			if (searchResults.size() > 0) {
				BaseSocialNetwork.onRequestFinish();
				socialInviteFriendsWidget.searchResult(SocialNetworkName.KIWI, socialUser, searchResults);

				List<Object> inputList = new ArrayList<Object>();
				inputList.add(this);
				KiwiGame.setRunnable(new CustomRunnable(inputList) {

					@Override
					public void run() {
						((SocialSearchNeighborsPopup) this.intputObjList.get(0)).click(WidgetId.CLOSE_BUTTON);
					}
				});
			}

			else if (existingNeighbor) {
				// Reached only when every remaining candidate was already a neighbour; the first #
				// in the message text is replaced with that neighbour's name.
				BaseSocialNetwork.onRequestFinish();
				List<Object> inputList = new ArrayList<Object>();
				inputList.add(nameFriend);
				CustomRunnable.setRunnable(new CustomRunnable(inputList) {

					@Override
					public void run() {
						SocialGenericSmallPopUp.getPopup(WidgetId.SOCIAL_USER_NOT_FOUND_POPUP, "NEIGHBORS ALREADY", (UiText.SOCIAL_USER_EXISTING
                                .getText().replaceFirst("#", (String) this.intputObjList.get(0))), "OKAY");
					}
				});
			}

			else {
				// Reached when no installed or Android candidate remained after the player's own
				// entry was skipped, including an empty data array.
				BaseSocialNetwork.onRequestFinish();
				CustomRunnable.setRunnable(new Runnable() {

					@Override
					public void run() {
						SocialGenericSmallPopUp.getPopup(WidgetId.SOCIAL_USER_NOT_FOUND_POPUP, "FRIEND NOT FOUND", UiText.SOCIAL_USER_NOT_FOUND, "OKAY");
					}
				});
			}

			// Each successful parse path clears the query text and refreshes the widget's buttons.
			if (this.listener != null) {
				this.listener.button.setText("");
			}
			socialInviteFriendsWidget.refreshButtons();
		} catch (JSONException ex) {
			// On malformed JSON the request is still finished and the text cleared, but no popup
			// is shown.
			Log.e(BaseSocialNetwork.LOGGING_TAG, "Error in getting the friends", ex);
			BaseSocialNetwork.onRequestFinish();
			if (this.listener != null) {
				this.listener.button.setText("");
			}
		}

	}

	private void setResponse(Object responseObj) {
		this.responseObj = responseObj;
	}

	@Override
	public String updateUserAssetIdInUrl(String url) {
		// Request URLs are passed through unchanged.
		return url;
	}

	/**
	 * Receives one dialog's result, shows the cleaned query on its button and starts the search.
	 */
	public static class SearchTextInputListener implements Input.TextInputListener {

		private GameServerNotifier notifier;
		private TextButton button;
		private boolean isSearchByEmail;

		public SearchTextInputListener(TextButton button, GameServerNotifier notifier, boolean isSearchByEmail) {
			this.button = button;
			this.notifier = notifier;
			this.isSearchByEmail = isSearchByEmail;
		}

		@Override
		public void input(String text) {
			// Whitespace runs become one space, each space an underscore, then anything other than
			// letters, digits and underscore is dropped. Example: '  ann  lee!' becomes ' ann
			// lee!', then '_ann_lee!', then '_ann_lee'.
			String searchText = text.replaceAll("\\s+", " ").replaceAll("\\s", "_").replaceAll("[^a-zA-Z0-9_]", "");

			// Caps the shown and ID query at 14 characters; a 20-character entry keeps its first
			// 14.
			if (searchText.length() > 14) {
				searchText = searchText.substring(0, 14);
			}
			this.button.setText(searchText);

			// An entry that cleans down to nothing sends no request.
			if (searchText.length() != 0) {
				if (isSearchByEmail) {
					// Email search passes the text as typed, not the cleaned form, which would
					// have lost characters such as @ and dots; the ID slot is sent empty.
					ServerApi.SocialServerApi.searchNeighbours("", text, notifier);
					// Paired with the onRequestFinish calls in the outer popup's reply and failure
					// handlers.
					BaseSocialNetwork.onRequestStart();
				} else {
					ServerApi.SocialServerApi.searchNeighbours(searchText, "", notifier);
					BaseSocialNetwork.onRequestStart();
				}

			}

		}

		@Override
		public void canceled() {
			// Cancelling blanks the button and sends nothing.
			this.button.setText("");
		}
	}
}
