package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.chat.ChatThread;
import com.draviria.animaltown.chat.IChatListener;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.ATToastMessage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.List;

/**
 * The team chat: the channel's past messages and those that come in, and a field to write one.
 * The one chat box starts the chat connection (ChatThread) when it is first asked for. Messages
 * that come while it is not shown are counted in unReadMessages until it is shown.
 */
public class ChatBox extends PopUp implements IChatListener, ChatThread.IChatPublishListener {

	public static int unReadMessages = 0;

	private static ChatBox chatBox;

	private final String channel = Config.Channels.ALLIANCE.getChannelId();
	private ChatThread chatThread;
	private VerticalContainer messages;
	private ScrollPane messagesPane;
	private TextField textField;
	/**
	 * True from a send until the chat confirms it; a second send meanwhile is refused.
	 */
	private boolean sending = false;

	public static ChatBox getChatBoxInstance() {
		if (chatBox == null) {
			chatBox = new ChatBox();
		}
		return chatBox;
	}

	private ChatBox() {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.CHAT_BOX);
		initializeLayout();
		chatThread = new ChatThread();
		chatThread.addListener(channel, this);
		chatThread.start();
		chatThread.getPastChats(channel, this);
	}

	private void initializeLayout() {
		initTitleAndCloseButton(UiText.TEAM_CHAT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL, false)
				.padTop(AssetConfig.scale(10)).padRight(AssetConfig.scale(8));
		messages = new VerticalContainer();
		messages.top().left();
		messagesPane = new ScrollPane(messages);
		messagesPane.setScrollingDisabled(true, false);
		Container window = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		window.add(messagesPane).expand().fill().pad(AssetConfig.scale(10));
		// The window leaves the box's height to the title row above it and the input row below it.
		add(window).expand().size(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM.getWidth() - AssetConfig.scale(40), UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM.getHeight() - AssetConfig.scale(150));
		row();

		Container inputRow = new Container(this);
		textField = new TextField("", new TextField.TextFieldStyle(KiwiGame.getSkin().get("default", TextField.TextFieldStyle.class)));
		textField.setMessageText(UiText.TYPE_HERE.getText());
		inputRow.add(textField).width(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM.getWidth() - UiAsset.BUTTON_MID.getWidth() - AssetConfig.scale(20));
		inputRow.addTextButton(UiAsset.BUTTON_MID, WidgetId.CHAT_SEND_BUTTON, UiText.SEND.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true)
				.padLeft(AssetConfig.scale(10));
		add(inputRow).padBottom(AssetConfig.scale(15));
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	/**
	 * Shown, the chat box has no unread messages.
	 */
	@Override
	public boolean activate() {
		boolean activated = super.activate();
		if (activated) {
			unReadMessages = 0;
		}
		return activated;
	}

	/**
	 * A chat line is "time:userId:text"; it is shown as the sender's name and the text. The name
	 * is that of the team member, "me" for the player's own lines, else the user id.
	 */
	static String toDisplayLine(String chatLine) {
		String[] parts = chatLine.split(":", 3);
		if (parts.length < 3) {
			return chatLine;
		}
		String sender = parts[1];
		if (sender.equals(User.getUserId())) {
			sender = "me";
		} else {
			TeamChallenge team = TeamChallenge.getFirstTeamChallenge();
			try {
				TeamChallenge.TeamMember member = team == null ? null : team.getTeamMember(Long.parseLong(sender));
				if (member != null) {
					sender = member.getNetworkUserName();
				}
			} catch (NumberFormatException e) {
				// a sender that is no user id is shown as it came
			}
		}
		return sender + ": " + parts[2];
	}

	private void addLine(String chatLine) {
		Label line = new Label(toDisplayLine(chatLine), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE));
		line.setWrap(true);
		messages.add(line).left().width(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM.getWidth() - AssetConfig.scale(80));
		messagesPane.layout();
		messagesPane.setScrollPercentY(1);
	}

	/**
	 * The history comes newest first; it is shown oldest first.
	 */
	@Override
	public void onReceivingPastChats(String channel, final List<String> pastChats) {
		KiwiGame.setRunnable(new Runnable() {
			@Override
			public void run() {
				for (int i = pastChats.size() - 1; i >= 0; i--) {
					addLine(pastChats.get(i));
				}
			}
		});
	}

	@Override
	public void onReceivingMessage(String channel, final String message) {
		KiwiGame.setRunnable(new Runnable() {
			@Override
			public void run() {
				addLine(message);
				if (!isActive()) {
					unReadMessages++;
				}
			}
		});
	}

	@Override
	public void onMessageSend(String message) {
		KiwiGame.setRunnable(new Runnable() {
			@Override
			public void run() {
				sending = false;
				textField.setText("");
			}
		});
	}

	@Override
	public void onMessageFailed(String message) {
		sending = false;
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case CHAT_SEND_BUTTON:
				String text = textField.getText().trim();
				if (text.length() == 0) {
					break;
				}
				if (sending) {
					ATToastMessage.displayMessage(UiText.SLOW_DOWN_CHAT.getText());
					break;
				}
				sending = true;
				chatThread.publish(text, channel, true, this);
				break;
			default:
				super.click(widgetId);
				break;
		}
	}
}
