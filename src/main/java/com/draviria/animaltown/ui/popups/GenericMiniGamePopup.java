/*
 * Base popup for mini-games that logs an analytics event when it is shown or closed by its close
 * button, and reports game plays to quest tasks. Both logging paths lowercase the popup widget
 * name and log only if it starts with a prefix from a configured list; a null or empty list means
 * no event. Each event carries the player's XP level, the widget id name, the mini-game id and
 * source, and sessionId. Static helpers show or hide the first active quest whose id contains a
 * given text.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.minigame.MiniGameActivityTask;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.quest.QuestUI;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.events.EventManager;

public class GenericMiniGamePopup extends PopUp
{
	/**
	 * Sent with every logged event; nothing in this class assigns it after the default of 0.
	 */
	protected Long sessionId = 0l;

	protected String mini_game_id;
	protected String mini_game_source;

	public GenericMiniGamePopup(UiAsset background, WidgetId id, String miniGameId, String mini_game_source) 
	{
		super(background, id);
		this.mini_game_id = miniGameId;
		this.mini_game_source= mini_game_source;
	}

	@Override
	public boolean activate()
	{
		boolean isActivated = super.activate();
		if(isActivated) 
		{
			boolean log=false;
			String popupName = Utility.toLowerCase(popupWidgetName());
			// Prefixes are compared as given, so only lowercase entries can match; e.g. widget
			// name MiniGameWheel becomes minigamewheel, which matches the entry minigame but not
			// MiniGame.
			if(GameParameter.genericPopupActivatedEvents!=null && GameParameter.genericPopupActivatedEvents.size()>0) 
			{
				for(String s : GameParameter.genericPopupActivatedEvents)
				{
					if(popupName.startsWith(s)) 
					{
						log=true; break;
					}
				}
			}
			if(log) EventManager.logMiniGameEvent(User.getLevel(DbResource.Resource.XP), "shown", widgetId.getName(), mini_game_id, mini_game_source, sessionId);
		}
		return isActivated;
	}
	
	public void stash(boolean byCloseButton) 
	{
		// Deactivation happens first and whatever byCloseButton is, so a put-away still hides the
		// popup.
		deactivate(true);
		// Don't send close events if its a put-away
		if(byCloseButton) 
		{
			boolean log=false;
			String popupName = Utility.toLowerCase(popupWidgetName());
			if(GameParameter.genericPopupCloseEvents!=null && GameParameter.genericPopupCloseEvents.size()>0) 
			{
				for(String s : GameParameter.genericPopupCloseEvents)
				{
					if(popupName.startsWith(s)) 
					{
						log=true; break;
					}
				}
			}
			// The close event's name comes from getEventPayloadOnClose, while the shown event
			// always uses the fixed name shown.
			if(log) EventManager.logMiniGameEvent(User.getLevel(DbResource.Resource.XP), getEventPayloadOnClose(), widgetId.getName(), mini_game_id, mini_game_source, sessionId);
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {}

	protected static void showQuest(String subType) 
	{
		// Only the first matching quest changes, and the quest queue UI is rebuilt only when a
		// quest matched; hideQuest below follows the same rule.
		for(Quest q : Quest.activeQuests)
		{
			if(q.id.contains(subType))
			{
				q.setVisible(true);
				QuestUI.populateQuestQueueUIStatic();
				break;
			}
		}
	}

	public static void hideQuest(String subType) 
	{
		for(Quest q : Quest.activeQuests)
		{
			if(q.id.contains(subType))
			{
				q.setVisible(false);
				QuestUI.populateQuestQueueUIStatic();
				break;
			}
		}
	}

	public void onGamePlayed() 
	{
		// Two notifications report the play once under this game's own id and once under the
		// shared minigame key.
		QuestTask.notifyAction(ActivityTaskType.MINI_GAME_ACTIVITY, mini_game_id, MiniGameActivityTask.MiniGameActivity.PLAY);
        QuestTask.notifyAction(ActivityTaskType.MINI_GAME_ACTIVITY, "minigame", MiniGameActivityTask.MiniGameActivity.PLAY);
    }
}
