package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.chat.ChatThread;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.ChatBox;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.PopupDescPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;
import com.draviria.intl.KiwiSkin;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberList extends SocialWidget.SocialContent<TeamMemberWidget> implements IClickListener {

    Container buttonContainer;
    public List<TeamMemberWidget> teamMemberWidgets = null;
    private Quest challengeQuest;
    private String buttonTitle;
    private WidgetId buttonWidgetId;
    Container numberContainer;
     
    public TeamMemberList(Quest teamChallengeQuest) {
        this.challengeQuest = teamChallengeQuest;
        this.buttonTitle = UiText.VISIT.getText();
        this.buttonWidgetId = WidgetId.TEAM_SCORE_BUTTON;
        initializeLayout();
    }

    public TeamMemberList(String buttonTitle, WidgetId buttonId, boolean selectAllIsVisible) {
        this.buttonTitle = buttonTitle;
        this.buttonWidgetId = buttonId;
        initializeLayout();
    }

    @Override
    protected void initializeLayout() {
        Container rankContainer = new Container(UiAsset.SOCIAL_TEAM_RANK_BG, WidgetId.SOCIAL_TEAM_RANK);
        Container rankTextContainer = new Container();
        rankContainer.left();
        rankTextContainer.add(new IntlLabel(UiText.TEAM_RANKING.getText()+": ", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_YELLOW2), false)).padLeft(AssetConfig.scale(10));
        TeamChallenge teamChallenge = TeamChallenge.getTeamChallengeByChallengeId(challengeQuest.id);
        if (teamChallenge.getTotalScore() > 0 && teamChallenge.rank <= 0) {
            teamChallenge.rank = teamChallenge.teamCount;
        }
        String rankLabelText = "N/A";
        Quest teamChallengeQuest = AssetHelper.getQuest(teamChallenge.challengeId);
                Long startTime = teamChallengeQuest.getSpecialTime("userStartTime");
        if(startTime <= Utility.getCurrentEpochTimeOnServer()&& 
                teamChallenge.rank > 0 && teamChallenge.teamCount != 0 && teamChallenge.getTotalScore() != 0){
            if (teamChallenge.rank > teamChallenge.teamCount) {
                rankLabelText = UiText.OUT_OF.getText().replace("#", teamChallenge.teamCount + "");
            } else {
                rankLabelText = UiText.OUT_OF.getText().replace("#", teamChallenge.rank + "");
            }
            rankLabelText = rankLabelText.replace("@", teamChallenge.teamCount + "");
        }
        Label rankLabel = CustomSkin.getOptimizedLabel(null, rankLabelText, (int) AssetConfig.scale(18), KiwiSkin.FontWeight.BOLD, KiwiSkin.FontColor.WHITE, 0, (int) AssetConfig.scale(200));
        rankTextContainer.add(rankLabel).padTop(AssetConfig.scale(0));

        rankContainer.add(rankTextContainer);
        add(rankContainer).padTop(AssetConfig.scale(10)).padRight(AssetConfig.scale(190));
        String scoreLabelText = teamChallenge.getTotalScore() + "";
        Container scoreContainer = new Container(UiAsset.SOCIAL_TEAM_SCORE_BG, WidgetId.SOCIAL_TEAM_SCORE);
        scoreContainer.add(new IntlLabel(UiText.SCORE.getText()+" ", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_YELLOW2), true)).padLeft(AssetConfig.scale(scoreLabelText.length() * 10 - 70));
        scoreContainer.add(new IntlLabel(scoreLabelText, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE), true)).padTop(AssetConfig.scale(-2));
        add(scoreContainer).padTop(AssetConfig.scale(10)).padLeft(AssetConfig.scale(-180));

        this.row();
        Table itemsContainer = new Container();
        teamMemberWidgets = new ArrayList<TeamMemberWidget>();
        initializeItemsTable(itemsContainer);
        GameScrollPane socialNetworksPane = new GameScrollPane(itemsContainer, UiAsset.SOCIAL_TEAM_MEMBER_BG.getWidth());
        add(socialNetworksPane);
        this.row();

        buttonContainer = new Container(this);
        buttonContainer.addTextButton(UiAsset.BUTTON_LARGE, WidgetId.CHAT_BUTTON, UiText.TEAM_CHAT.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true);
    if(ChatThread.connected && (teamChallenge.teamMembers.length >= 2) || PopupDescPopup.popupDescActiveQuestForSocialWidget() != null){
        }else{
            buttonContainer.disableButton(WidgetId.CHAT_BUTTON);
        }
        add(buttonContainer).padBottom(AssetConfig.scale(-70)).padLeft(AssetConfig.scale(-70));
        numberContainer = new Container(UiAsset.MESSAGE_NUMBER_PANEL, WidgetId.MESSAGE_COUNT);
        numberContainer.addLabel("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_CUSTOM_BROWN)).width((int) numberContainer.getWidth()).align(Align.center).padBottom(AssetConfig.scale(4));
        numberContainer.setX(AssetConfig.scale((166)));
        numberContainer.setY(AssetConfig.scale(30));
        buttonContainer.addActor(numberContainer);

        buttonContainer.setListener(this);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The team chat may connect after the list is built (a team just joined starts it).
        if (ChatThread.connected && challengeQuest != null && TeamChallenge.getTeamChallengeByChallengeId(challengeQuest.id) != null
                && TeamChallenge.getTeamChallengeByChallengeId(challengeQuest.id).teamMembers.length >= 2) {
            buttonContainer.enableButton(WidgetId.CHAT_BUTTON);
        }
        if (ChatBox.unReadMessages > 0) {
            Label numberLabel = (Label) numberContainer.getChildren().get(0);
            numberLabel.setText("" + ChatBox.unReadMessages);
            numberContainer.setVisible(true);
        } else {
            numberContainer.setVisible(false);
         }
    }

    public void initializeItemsTable(Object tableObj) {
        Table itemsContainer = (Table) tableObj;
        TeamChallenge teamChallenge = null;
        if (challengeQuest != null) {
            teamChallenge = TeamChallenge.getTeamChallengeByChallengeId(challengeQuest.id);
        }
        if (teamChallenge != null) {
            //add my scores first
            for (TeamChallenge.TeamMember member : teamChallenge.teamMembers) {
                if (member.userId == Long.parseLong(User.getUserId())) {
                    TeamMemberWidget widget = new TeamMemberWidget(member, buttonTitle, buttonWidgetId, challengeQuest.id);
                    teamMemberWidgets.add(widget);
                    widget.setListener(widget);
                    this.addToContainer(widget, itemsContainer);
                }
            }
            //add other members scores
            for (TeamChallenge.TeamMember member : teamChallenge.teamMembers) {                
                if (member.userId != Long.parseLong(User.getUserId())) {
                    TeamMemberWidget widget = new TeamMemberWidget(member, buttonTitle, buttonWidgetId, challengeQuest.id);    
                    teamMemberWidgets.add(widget);
                    widget.setListener(widget);
                    this.addToContainer(widget, itemsContainer);
                }
                
            }
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CHAT_BUTTON:
                PopupGroup.getInstance().addPopUp(ChatBox.getChatBoxInstance());
                break;
        }
    }    

    @Override
    public void unfocus() {
    }

    @Override
    public void focus() {
    }

}
