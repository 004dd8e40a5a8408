/*
 * Builds one of three settings sub-popups, chosen by the widget id given to the constructor: a
 * scrolling list of other games, an about page with contact and legal links, or a help page with
 * FAQ text and an issue-report menu. Each initializer adds its widgets to this table and makes the
 * popup their listener, so clicks land in click(). Most branches there stash the popup and then
 * hand off to KiwiGame.intentSender. The report button only shows or hides the issue list.
 * GameItem tiles handle their own install button instead of going through the popup.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.MoreGame;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.utility.Size;

import java.util.List;
import java.util.regex.Pattern;

public class SettingsMiscPopUp extends SettingsBasicPopUp{
  /**
   * Floating list of issue buttons. It is created only by initializeHelpAndSupport, so it stays
   * null in the other two variants, which have no report button to toggle it.
   */
  private VerticalContainer issueContainer;
  
  public SettingsMiscPopUp(String title, WidgetId widgetId) {
    super(widgetId);

    Cell<Container> titleBox = initTitleAndCloseButton(title, UiAsset.CLOSE_BUTTON, true);
    // Makes this popup the listener for clicks on its own widgets, so they are routed to click()
    // below.
    setListener(this);
    
    // Any widget id other than these three leaves only the title and close button.
    if(widgetId == WidgetId.MORE_GAMES_POPUP){
      titleBox.padTop(AssetConfig.scale(12));
      initializeMoreGames();
    }
    else if(widgetId == WidgetId.ABOUT_KIWI_POPUP) {
      titleBox.padTop(AssetConfig.scale(12));
      initializeAboutKiwi();
    }
    else if(widgetId == WidgetId.SETTINGS_HELP_AND_SUPPORT_BUTTON){
      titleBox.padTop(AssetConfig.scale(12));
      // Shrinks the window to 80% of its height, then raises it by a quarter of the new height;
      // e.g. a 500 px window becomes 400 px tall and moves up 100 px.
      windowBg.setHeight(windowBg.getHeight()*0.8f);
      windowBg.setY(windowBg.getY() + windowBg.getHeight()*0.25f);
      // Aligns this table's content to the top of the shortened window.
      top();
      initializeHelpAndSupport();
    }
  }
  
  private void initializeMoreGames() {
    Table allGames = new Container();
    ScrollPane gamesPane = new ScrollPane(allGames);
    for(MoreGame game: getOtherKiwiGames()) {
      // Games flagged invalid or with a negative display order are skipped. The shown order is the
      // order of the list from AssetHelper; the display order value is only used as this filter.
      if(game.isValidGame() && game.getGameDisplayOrder() >= 0) {
        // The icon file name is the game name with spaces removed, passed through
        // Utility.toLowerCase, plus .png. A game whose icon is not found under MORE_GAME_ICONS is
        // left out entirely.
        String gameIconPath = game.name.replaceAll(" ", "");
        gameIconPath =  Utility.toLowerCase(gameIconPath) + ".png";
        if(TextureAsset.exists(Config.MORE_GAME_ICONS + gameIconPath, true)){
          TextureAsset gameIcon = TextureAsset.get(Config.MORE_GAME_ICONS + gameIconPath, 0, 0, Config.MORE_GAME_ICON_WIDTH, Config.MORE_GAME_ICON_HEIGHT, false);
          GameItem item = new GameItem(gameIcon, game.name, game.description, game.getGameUri());
          allGames.add(item).padBottom(AssetConfig.scale(Config.MORE_GAMES_ITEMS_BOTTOM_PADDING));
          // One tile per row.
          allGames.row();
        }
      }
    }
    // The pane fills the space under the title. Its preferred height is two and a half tile
    // heights, so longer lists scroll.
    Cell<ScrollPane> cell = add(gamesPane).top().expand().padLeft(AssetConfig.scale(12)).padBottom(AssetConfig.scale(6));
    cell.prefHeight(UiAsset.MORE_GAME_TILE.getHeight() * 5 / 2);
    // Short lists sit at the top of the pane.
    allGames.align(Align.top).padTop(AssetConfig.scale(3));
  }
  private List<MoreGame> getOtherKiwiGames()
  {
    return AssetHelper.getMoreGames();
  }
  
 
  
  private void initializeAboutKiwi(){
    // Negative padding pulls the logo up and to the right, past its cell's edges.
    addImage(UiAsset.SETTINGS_KIWI_LOGO).top().expand().padTop(AssetConfig.scale(-15)).padRight(AssetConfig.scale(-15)).row();
    addLabel(UiText.KIWI_WEB_ADDRESS.getText() , skin.getStyle(LabelStyleName.SETTINGS_ABOUT_KIWI.getName(), Label.LabelStyle.class), true).padBottom(AssetConfig.scale(Config.ABOUT_KIWI_WEB_ADDRESS_BOTTOM_PADDING)).padTop(AssetConfig.scale(-20)).padLeft(AssetConfig.scale(12)).row();
    
    // The same address text is shown here and used as the recipient when SUPPORT_LINK is clicked.
    addClickLabel(UiText.KIWI_INFO_ADDRESS.getText(), skin.getStyle(LabelStyleName.ABOUT_KIWI),
        WidgetId.SUPPORT_LINK,this).padBottom(AssetConfig.scale(10)).padLeft(AssetConfig.scale(13)).row();
    
    // Bottom row with terms on the left and policy on the right, stretched to the settings
    // background width so the two sit apart.
    Container bottom = new Container();
    bottom.setListener(this);
    bottom.addClickLabel(UiText.TERMS.getText(), skin.get(LabelStyleName.SETTINGS_ABOUT_KIWI.getName(), Label.LabelStyle.class) ,
        WidgetId.TERMS_WIDGET, this).left().expand().padLeft(AssetConfig.scale(35));
    bottom.addClickLabel(UiText.POLICY.getText(), skin.get(LabelStyleName.SETTINGS_ABOUT_KIWI.getName(), Label.LabelStyle.class),
        WidgetId.POLICY_WIDGET, this).right().padRight(AssetConfig.scale(32));
    add(bottom).padBottom(AssetConfig.scale(36)).prefWidth(UiAsset.SETTINGS_WINDOW_BG.getWidth());

  }
  
  
  private void initializeHelpAndSupport(){
    // Sized at 95% of this popup's width and 77% of its height. It is positioned with addActor and
    // setPosition rather than a table cell, so this table's layout does not move it.
    Container helpAndSupportContainer = new Container((int)(getWidth()*0.95f),(int)(getHeight()*0.77f));
    helpAndSupportContainer.setPosition(AssetConfig.scale(23), AssetConfig.scale(20));
    helpAndSupportContainer.setListener(this);
    helpAndSupportContainer.top().left();
    addActor(helpAndSupportContainer);
    // colspan(2) because the button row below holds two cells side by side.
    helpAndSupportContainer.addLabel(UiText.FAQ.getText(), skin.getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN.getName(), Label.LabelStyle.class), true).colspan(2);
    helpAndSupportContainer.row();
    
    // The FAQ content gets 70% of the container's height, and that size is also used as the scroll
    // pane's preferred size.
    Container faqLabelContainer = new Container(helpAndSupportContainer.getWidth(), helpAndSupportContainer.getHeight()*0.7f);
    faqLabelContainer.left(); 
    addFaqText(faqLabelContainer, UiText.FAQ_1.getText());
    // Entries after the first start with a newline, which leaves extra space above each one.
    addFaqText(faqLabelContainer, "\n"+UiText.FAQ_2.getText());
    addFaqText(faqLabelContainer, "\n"+UiText.FAQ_3.getText());
    addFaqText(faqLabelContainer, "\n"+UiText.FAQ_4.getText());
    addFaqText(faqLabelContainer, "\n"+UiText.FAQ_5.getText());
    addFaqText(faqLabelContainer, "\n"+UiText.FAQ_6.getText());
    addFaqText(faqLabelContainer, "\n"+UiText.FAQ_7.getText());
    addFaqText(faqLabelContainer, "\n"+UiText.FAQ_8.getText());
    ScrollPane itemsMenuScrollPane = new ScrollPane(faqLabelContainer);
    // Horizontal scrolling is off and vertical is on; the labels wrap to the width instead.
    itemsMenuScrollPane.setScrollingDisabled(true, false);
    itemsMenuScrollPane.setFlickScroll(true);
    // A fresh style has no drawables, so the pane draws no background or scroll bars.
    ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle();
    itemsMenuScrollPane.setStyle(style);
    helpAndSupportContainer.add(itemsMenuScrollPane).prefWidth(faqLabelContainer.getWidth()).prefHeight(faqLabelContainer.getHeight()).padLeft(AssetConfig.scale(40)).padRight(AssetConfig.scale(25)).padBottom(AssetConfig.scale(25)).colspan(2);
    helpAndSupportContainer.row();
    
    // Forums and report buttons share one row under the two-column cells above; each label is
    // lifted 10 scaled px inside its button.
    Cell<TransformableButton> forumsButtonCell = helpAndSupportContainer.addTextButton(new Size((int)AssetConfig.scale(200), (int)AssetConfig.scale(60)), UiAsset.SETTINGS_BUTTON_MIDDLE, WidgetId.FORUMS, UiText.FORUMS.getText(), skin.getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN));
    ((TextButton)(forumsButtonCell.getWidget().getButton())).getLabelCell().padBottom(AssetConfig.scale(10));
    
    ((TextButton)((helpAndSupportContainer.addTextButton(new Size((int)AssetConfig.scale(300), (int)AssetConfig.scale(60)), UiAsset.SETTINGS_BUTTON_MIDDLE, WidgetId.REPORT_AN_ISSUE, UiText.REPORT_AN_ISSUE.getText(), skin.getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN)).getWidget())).getButton()).getLabelCell().padBottom(AssetConfig.scale(10));;
    
    // The background is 10% wider than the issue art. It is added as a free actor at fixed scaled
    // coordinates, so it overlays the help content instead of taking a table cell.
    issueContainer = new VerticalContainer(new Size((int) (UiAsset.SETTINGS_REPORT_ISSUE_BG.getWidth()*1.1f), UiAsset.SETTINGS_REPORT_ISSUE_BG.getHeight()), UiAsset.SETTINGS_REPORT_ISSUE_BG);
    issueContainer.top();
    helpAndSupportContainer.addActor(issueContainer);
    issueContainer.setListener(this);
    issueContainer.setX(AssetConfig.scale(460));
    issueContainer.setY(AssetConfig.scale(70));
    
    // Each widget id is looked up by name in click() to build the e-mail subject, so each one
    // needs a UiText of the same name.
    addIssueItem(WidgetId.ISSUE_LOADING, UiText.ISSUE_LOADING);
    addIssueItem(WidgetId.ISSUE_FREEZE, UiText.ISSUE_FREEZE);
    addIssueItem(WidgetId.ISSUE_DEVICE_TRANSFER, UiText.ISSUE_DEVICE_TRANSFER);
    addIssueItem(WidgetId.ISSUE_QUEST, UiText.ISSUE_QUEST);
    addIssueItem(WidgetId.ISSUE_PURCHASE, UiText.ISSUE_PURCHASE);
    
    
   
   
    // Hidden until REPORT_AN_ISSUE toggles it.
    issueContainer.setVisible(false);
  }
  
  // Text between "$b" markers alternates between normal and bold labels.
  private void addFaqText(Container faqLabelContainer, String string) {
    // Pattern.quote is needed because $ is a regex anchor in split's pattern. E.g. "Q$bAnswer$b
    // end" gives Q (normal), Answer (bold), " end" (normal). A leading $b gives an empty first
    // token, so the text after it is bold; split drops trailing empty tokens.
    String[] tokens = string.split(Pattern.quote("$b"));
    boolean isBold = false;
    for(int i=0; i<tokens.length; i++) {
      String token = tokens[i];
      // Each token becomes its own wrapped label on its own row, so a bold part starts a new line
      // rather than running inline.
      IntlLabel label = new IntlLabel(token, skin.getStyle(isBold?LabelStyleName.BOLD_20_WHITE.getName():LabelStyleName.NORMAL_20_WHITE.getName(), Label.LabelStyle.class), true);
      label.setWrap(true);
      label.setWidth(faqLabelContainer.getWidth() * 0.95f);
      faqLabelContainer.add(label).prefWidth(label.getWidth());
      faqLabelContainer.row();
      if(!isBold) isBold=true;
      else isBold=false;
    }
   
  }
  /**
   * Stacks one button below the previous ones with a 6 scaled px gap; issueContainer must already
   * exist.
   */
  private void addIssueItem(WidgetId widgetId, UiText uiText){
    issueContainer.addTextButton(new Size((int)AssetConfig.scale(175), (int)AssetConfig.scale(42)), UiAsset.SETTINGS_BUTTON_SMALL, widgetId, uiText.getText(), skin.getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN)).padTop(AssetConfig.scale(6));
  }
  private void toggleIssueList(){
    issueContainer.setVisible(!issueContainer.isVisible());
  }
  private Table addLabel(String text, Skin style, boolean translate) {
    return null;
  }
  @Override
  public void click(IWidgetId widgetId){
    switch ( (WidgetId)widgetId ){
    case CLOSE_BUTTON:
      stash(false);
      // Closing runs the rate-app reward check and then reopens the main settings popup.
      RateAppPopupInternal.checkAndGiveReward();
      PopUpCallOuts.showSettings();
      break; 
    case TERMS_WIDGET:
      stash(false);
      KiwiGame.intentSender.launchUri("http://publisher.example/terms-of-service");
      break; 
    case POLICY_WIDGET:
      stash(false);
      KiwiGame.intentSender.launchUri("http://publisher.example/privacy-policy");
      break;
    case SUPPORT_LINK:
      stash(false);
      // The shown address doubles as the recipient, and the body is empty.
      KiwiGame.intentSender.launchEmailClient(UiText.KIWI_INFO_ADDRESS.getText(), UiText.KIWI_EMAIL_SUBJECT.getText(), "");
      break;
    case FORUMS:
      stash(false);
      KiwiGame.intentSender.launchUri("http://forum.example/forum/45724-shipwrecked-new-world/");
      break;
    case REPORT_AN_ISSUE:
     // Only shows or hides the issue list; the popup stays open.
     toggleIssueList();
     break;
    case ISSUE_LOADING:
    case ISSUE_FREEZE:
    case ISSUE_DEVICE_TRANSFER:
    case ISSUE_QUEST:
    case ISSUE_PURCHASE:
      stash(false);
      // The subject is the base subject, a colon, then the text whose name matches the clicked
      // issue id; e.g. base "Help" and issue text "Freeze" give "Help: Freeze".
      KiwiGame.intentSender.launchEmailClient(UiText.KIWI_INFO_ADDRESS.getText(), UiText.KIWI_EMAIL_SUBJECT.getText() + ": "+UiText.getUiText(widgetId.getName()).getText(), "");
    default:
      break;
    }
  }
  
  @Override
  protected void pushRequiredTextureAssets() {
    // Registers the tile texture that GameItem uses as its background, then the parent's assets.
    setRequiredAsset(UiAsset.MORE_GAME_TILE.getAsset());
    super.pushRequiredTextureAssets();
  }

  /**
   * One tile in the games list. It is its own listener, so its install button passes this tile's
   * gameUri to goToGame rather than reaching the popup's click().
   */
  private class GameItem extends Container implements IClickListener {
    private String gameUri;
    
    public GameItem(TextureAsset gameIcon, String gameName, String gameDesc, String gameUri) {
      super(UiAsset.MORE_GAME_TILE);
      this.gameUri = gameUri;
      initialize(gameIcon, gameName, gameDesc);
    }
    private void initialize(TextureAsset gameIcon, String gameName, String gameDesc) {
      // Icon sits at the left; the info column below uses negative left padding to pull it closer
      // to the icon.
      addImage(new UiAsset(gameIcon)).left().expand().padLeft(AssetConfig.scale(Config.MORE_GAMES_ITEM_LEFT_PADDING)).padBottom(AssetConfig.scale(Config.MORE_GAMES_ITEM_PADDING)).padRight(AssetConfig.scale(20));
      
      VerticalContainer info = new VerticalContainer();
      
      info.addLabel(gameName.toUpperCase(), SettingsMiscPopUp.this.skin.get(LabelStyleName.SETTINGS_MORE_GAMES_NAME.getName(), Label.LabelStyle.class), false).top().left();
      Cell<Label> desc = info.addLabel(gameDesc, SettingsMiscPopUp.this.skin.getStyle(LabelStyleName.SETTINGS_MORE_GAMES_DESC.getName(), Label.LabelStyle.class), true).padTop(AssetConfig.scale(Config.MORE_GAMES_DESC_TOP_PADDING)).padBottom(AssetConfig.scale(18));
      desc.getWidget().setWrap(true);
      desc.getWidget().setAlignment(Align.left);
      // The description wraps at the configured width instead of widening the tile.
      desc.prefWidth(AssetConfig.scale(Config.MORE_GAMES_DESC_WRAP_WIDTH));
      add(info).top().padLeft(AssetConfig.scale(-30));
      
      // expand() with right() pushes the install button to the tile's right edge.
      Cell<TransformableButton> installButtonCell = addTextButton(UiAsset.SETTINGS_BUTTON_SMALL, UiAsset.SETTINGS_BUTTON_SMALL, WidgetId.MORE_GAMES_INSTALL_BUTTON, UiText.INSTALL.getText(), SettingsMiscPopUp.this.skin.getStyle(Config.SETTINGS_MISC_BUTTON, TextButton.TextButtonStyle.class), true).right().expand().padRight(AssetConfig.scale(Config.MORE_GAMES_BUTTON_RIGHT_PADDING)).padBottom(AssetConfig.scale(Config.MORE_GAMES_BUTTON_BOTTOM_PADDING));
      
      
      
      
      // Lifts the button's first inner cell by 5 scaled px.
      installButtonCell.getWidget().getButton().getCells().get(0).padBottom(AssetConfig.scale(5));
      setListener(this);
    }
    @Override
    public void click(IWidgetId widgetId) {
      switch((WidgetId)widgetId) {
      case MORE_GAMES_INSTALL_BUTTON:
        KiwiGame.intentSender.goToGame(gameUri);
        break;
      default: break;
      }
    }
    
    @Override
    public void unfocus() {}
    @Override
    public void focus() {} 
  }
}
