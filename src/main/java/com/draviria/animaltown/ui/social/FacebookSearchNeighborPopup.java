/*
 * Lets the player search their stored Facebook friend list by name. A tap on the search button
 * opens the platform text-input dialog, and FBSearchTextInputListener takes the answer: it cleans
 * and trims the text, shows it on the button and calls getMatchingFriends. That method scores each
 * friend with getMatchScore, which is the longest shared run from longestSubstr divided by the
 * query length, and orders the hits with sortByValue. Hits go to the invite widget and the popup
 * closes itself; no hit opens a not-found popup instead.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.CustomTextField;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.social.data.SocialFriend;
import com.draviria.util.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FacebookSearchNeighborPopup extends PopUp {
	CustomTextField textField;
	public String fbID = "";
	SocialInviteFriendsWidget socialInviteFriendsWidget;
	Container mainContainer;
	Container searchContainer;
	Container fbIdContainer;
	Cell<TransformableButton> fbIdCell;

	public FacebookSearchNeighborPopup(SocialInviteFriendsWidget socialInviteFriendsWidget) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.FB_SEARCH_NEIGHBOR_POPUP);
		this.socialInviteFriendsWidget = socialInviteFriendsWidget;
		initializeLayout();
		setListener(this);
	}

	public void initializeLayout() {
		initTitleAndCloseButton(UiText.SOCIAL_SEARCH_FRIENDS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL, false).padTop(AssetConfig.scale(-30)).padRight(AssetConfig.scale(20)).expand(true, false);
		mainContainer = new Container();
		searchContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL);
		searchContainer.size(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getWidth(), UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getHeight());
		fbIdContainer = new Container();
		// The popup also listens on this inner container, so a tap on the search button reaches
		// click().
		fbIdContainer.setListener(this);
		fbIdContainer.size(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getWidth() - 10, UiAsset.BACKGROUND_WINDOW_BROWN_SMALL.getHeight() / 4);
		fbIdCell = fbIdContainer.addTextButton(UiAsset.SEARCH_TEXT_BUTTON, UiAsset.SEARCH_TEXT_BUTTON, WidgetId.SOCIAL_FB_ID_INPUT_BUTTON, "", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), false).padLeft(20);
		Label idLabel = new Label("Search by Name",KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE));
		mainContainer.addImage(UiAsset.SOCIAL_ANNOUNCER).padRight(10);
		searchContainer.add(idLabel).padTop(15).padLeft(5);
		searchContainer.add(fbIdContainer).padTop(10);
		mainContainer.add(searchContainer).expand();
		add(mainContainer).padTop(35);
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch((WidgetId)widgetId){
		case SOCIAL_FB_ID_INPUT_BUTTON:
			FBSearchTextInputListener searchInputListener = new FBSearchTextInputListener(this, (TextButton)fbIdCell.getWidget().getButton(),socialInviteFriendsWidget);
			// The dialog is asynchronous, and the answer arrives later in input() or canceled().
			// The button's current text pre-fills it, so the player can edit a previous query.
			Gdx.input.getTextInput(searchInputListener, "Enter Facebook Name To Search", ((TextButton)fbIdCell.getWidget().getButton()).getText().toString());
			break;
		default:
			break;
		}
		// Runs for every id, so ids the base popup handles, such as the close button, still work.
		super.click(widgetId);
	}


	public static class FBSearchTextInputListener implements Input.TextInputListener {
		private FacebookSearchNeighborPopup parentPopup;
		private TextButton button;
		private SocialInviteFriendsWidget inviteWidget;

		public FBSearchTextInputListener (FacebookSearchNeighborPopup parentPopUp, TextButton b, SocialInviteFriendsWidget inviteWidget) {
			parentPopup = parentPopUp;
			button = b;
			this.inviteWidget = inviteWidget;
		}

		@Override
		public void input (String text) {
			// Each whitespace run becomes one underscore, then anything but ASCII letters, digits
			// and underscores is dropped. For example, "  Ann  Lee!" becomes " Ann Lee!", then
			// "_Ann_Lee!", then "_Ann_Lee". The result is then capped at 14 characters.
			String searchText = text.replaceAll("\\s+", " ").replaceAll("\\s", "_").replaceAll("[^a-zA-Z0-9_]", "");
			if(searchText.length() > 14){
				searchText = searchText.substring(0, 14);
			}
			button.setText(searchText);
			// An empty cleaned query only updates the button, and no search runs.
			if(searchText.length()!=0){
				List<SocialFriend> fbFriends = new ArrayList<SocialFriend>();
				if(SocialInviteFriendsWidget.fbStaticFriends!=null){
					fbFriends = getMatchingFriends(SocialInviteFriendsWidget.fbStaticFriends, searchText);
				}
				if(fbFriends.size()>0){
					inviteWidget.searchResult(SocialNetworkName.FACEBOOK, inviteWidget.getRequestingUser(), fbFriends);
					// Closes this popup by sending it the id its close button sends.
					parentPopup.click(WidgetId.CLOSE_BUTTON);
				}else{
					SocialGenericSmallPopUp.getPopup(WidgetId.SOCIAL_USER_NOT_FOUND_POPUP,"FRIEND NOT FOUND",UiText.SOCIAL_USER_NOT_FOUND,"OKAY");
				}
			}
		}

		@Override
		public void canceled () {
			button.setText("");
		}
	}

	/**
	 * Returns the keys by descending value, because the comparator reverses o1 and o2.
	 * Collections.sort is stable, so equal values keep the map's iteration order, which is
	 * unspecified for a HashMap. Example: {a=0.8, b=1.0} gives [b, a].
	 */
	public static <K, V extends Comparable> List<K> sortByValue(final Map<K, V> map) {
		Comparator<Map.Entry<K, V>> valueComparator = new Comparator<Map.Entry<K, V>>() {
			@Override
			public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
				return o2.getValue().compareTo(o1.getValue());
			}
		};

		List<Map.Entry<K, V>> listOfEntries = new LinkedList<Map.Entry<K, V>>(map.entrySet());
		Collections.sort(listOfEntries, valueComparator);

		List<K> sortedKeys = new ArrayList<K>();
		for (Map.Entry<K, V> entry : listOfEntries) {
			sortedKeys.add(entry.getKey());
		}
		return sortedKeys;
	}
	public static List<SocialFriend> getMatchingFriends(List<SocialFriend> friendList, String searchText){
		Map<SocialFriend, Float> friendScores = new HashMap<SocialFriend, Float>();
		if((friendList == null) || (searchText == null)){
			return sortByValue(friendScores);
		}
		for(SocialFriend friend: friendList){
			if(friend.getNetworkUserName() != ""){
				// Only the first space-separated word of the friend's name is scored.
				String friendName = friend.getNetworkUserName().split(" ")[0];
				float score = getMatchScore(searchText, friendName);
				// Keeps scores of 0.75 and up, or 0.6 and up when the query is longer than 4
				// characters. Example: "johnny" against "John" shares "john", 4/6 = 0.67, so it is
				// kept. "jon" against "John" shares "jo", 2/3 = 0.67, so it is dropped.
				if(score >= 0.75 || (score >= 0.6 && searchText.length() > 4)){
					friendScores.put(friend, score);
				}
			}
		}
		return sortByValue(friendScores);
	}

	/**
	 * Share of the cleaned query s1 covered by its longest run in common with s2, ignoring case,
	 * so the score lies between 0 and 1. Null or empty input gives 0. A query with no letters or
	 * digits, such as "___", gives 0/0f, which is NaN and passes no threshold in
	 * getMatchingFriends.
	 */
	public static float getMatchScore(String s1, String s2){
		float score = 0.0f;
		if(s1 != null && s2 != null && s1.length() != 0 && s2.length() != 0){ 
			s1 = Utilities.toLowerCase(s1);
			s2 = Utilities.toLowerCase(s2);
			s1 = s1.replaceAll("[^a-zA-Z0-9]", "");
			s2 = s2.replaceAll("[^a-zA-Z0-9]", "");
			s2.replaceAll("\\s+", "");	
			int lcsVal = longestSubstr(s1, s2);
			score = lcsVal / (float) s1.length();	
		}
		return score;
	}
	/**
	 * Finds the longest common contiguous substring by dynamic programming. table[i][j] is the
	 * length of the shared run ending at first[i-1] and second[j-1], and it stays 0 on a mismatch.
	 * Time and memory grow as fl times sl. Example: "johnny" and "john" give 4.
	 */
	public static int longestSubstr(String first, String second) {
		if (first == null || second == null || first.length() == 0 || second.length() == 0) {
			return 0;
		}

		int maxLen = 0;
		int fl = first.length();
		int sl = second.length();
		int[][] table = new int[fl+1][sl+1];

		for(int i = 0; i <= sl; i++)
			table[0][i] = 0;
		for(int i = 0; i <= fl; i++)
			table[i][0] = 0;

		for(int i = 1; i <= fl; i++){
			for(int j = 1; j <= sl; j++){
				if(first.charAt(i-1) == second.charAt(j-1)){
					if(i == 1 || j == 1){
						table[i][j] = 1;
					}
					else{
						table[i][j] = table[i - 1][j - 1] + 1;
					}   
					if (table[i][j] > maxLen) 
						maxLen = table[i][j];

				}
			}
		}
		return maxLen;
	}


}
