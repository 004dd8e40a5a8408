package com.draviria.core.testing;

/**
 * What a {@link CoreTest} needs from the harness that runs the game under test.
 */
public interface IGameTest {

    void inputText(String text);

    void restartAUT();

    void clearData();
}
