package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * The QA console, a developer tool: while the test console is enabled (see
 * ProbabilityTestConsole.checkAndenableTest) it offers its commands in a SelectTestPopUp, runs the
 * chosen one and shows what it did in the console output popup.
 */
public class QAConsole implements SelectTestPopUp.TestListener {

	public enum COMMAND {
		HELP("lists the console's commands"),
		PACK_DB("copies the game database to external storage, over an earlier copy");

		private final String description;

		private COMMAND(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}
	}

	/**
	 * Offers the commands; does nothing while the test console is off.
	 */
	public static void show() {
		if (Config.isTestConsoleEnabled) {
			PopupGroup.getInstance().addPopUp(new SelectTestPopUp(new QAConsole(), WidgetId.QA_CONSOLE_POPUP, "SELECT TEST"));
		}
	}

	@Override
	public void setTest(COMMAND testType) {
		PopupGroup.getInstance().addPopUp(new ProbabilityTestConsole(run(testType)));
	}

	/**
	 * Runs the command and returns its output.
	 */
	public static String run(COMMAND command) {
		switch (command) {
		case PACK_DB:
			return Utility.copyDataBaseDBToSDCard(true) ? "Game database copied to external storage" : "The game database could not be copied";
		default:
			StringBuilder help = new StringBuilder();
			for (COMMAND c : COMMAND.values()) {
				help.append(c.name()).append(": ").append(c.getDescription()).append("\n");
			}
			return help.toString();
		}
	}
}
