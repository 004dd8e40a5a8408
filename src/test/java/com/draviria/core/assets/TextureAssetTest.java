/*
 * Tests TextureAsset loading with a temporary folder as external storage. setUpAssets points
 * Gdx.files and AssetStorage at that folder and installs a missing-asset handler that logs each
 * name, adds it to the pending downloads and marks it DOWNLOADING. The last test checks, with no
 * files involved, where TimelineAnimationParams places its targets relative to a clamped actor.
 */
package com.draviria.core.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.core.assets.GameAssetManager.FileStatus;
import com.draviria.core.assets.GameAssetManager.GameFileHandleResolver;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.services.DownloadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextureAssetTest {
	@Rule
	public TemporaryFolder storage = new TemporaryFolder();

	// The asset manager (and so its handler) is made once per test run, hence static.
	private static final List<String> missing = new ArrayList<String>();

	private void setUpAssets() {
		missing.clear();
		// The root gets a trailing slash so that relative file names append directly to it.
		Gdx.files = new AndroidFiles(RuntimeEnvironment.getApplication().getAssets(), storage.getRoot().getAbsolutePath() + "/");
		AssetConfig.assetStorage = new AssetStorage("app", storage.getRoot().getAbsolutePath(), "data", false);
		// The handler is installed through the static initializer, and the missing list is static,
		// so setUpAssets empties it first.
		TextureAsset.initialize(new BaseMissingAssetHandler() {
			@Override
			public void onMissingAsset(String fileName) {
				missing.add(fileName);
				pendingDownloadCache.add(fileName);
				GameFileHandleResolver.updateFileInfoMap(fileName, FileStatus.DOWNLOADING);
			}

			@Override
			public String getDownloadServerUrlPrefix() {
				return "http://127.0.0.1/";
			}
		});
	}

	@Test
	public void missingFileIsAskedForOnceAndLoadsAgainAfterDownload() {
		setUpAssets();
		// The file exists nowhere, so isLoaded is false twice and the state is MISSING. The test
		// expects the handler to have been called only once despite the second check.
		TextureAsset asset = TextureAsset.get("ui/not_here.png", false);

		assertFalse(asset.isLoaded());
		assertFalse(asset.isLoaded());
		assertEquals(TextureAsset.AssetState.MISSING, asset.getState());
		assertEquals(1, missing.size());
		assertEquals("ui/not_here.png", missing.get(0));

		// A failed download leaves the asset missing; a completed one lets it load again.
		TextureAsset.getAssetManager().getMissingAssetHandler().onDownloadFailed("ui/not_here.png", DownloadManager.DownloadStatus.ERROR);
		assertEquals(TextureAsset.AssetState.MISSING, asset.getState());
		TextureAsset.getAssetManager().getMissingAssetHandler().onDownloadComplete("ui/not_here.png");
		assertEquals(TextureAsset.AssetState.UNLOADED, asset.getState());
		// Completing the download also marks the file EXTERNAL, so the next load reads it from the
		// storage folder.
		assertEquals(FileStatus.EXTERNAL, GameFileHandleResolver.getFileStatus("ui/not_here.png"));
	}

	@Test
	public void missingImageFallsBackToTheDefaultAndSharesAssets() {
		setUpAssets();
		// The fallback is loaded with region 0, 0, 10, 10. Asking for an absent file with this
		// default returns the same object, and asking twice for one name gives one shared
		// instance. The width of 10 comes from the region.
		TextureAsset fallback = TextureAsset.get("ui/default.png", 0, 0, 10, 10, false);

		assertSame(fallback, TextureAsset.get("ui/absent.png", "ui/default.png", 0, 0, 10, 10, false));
		assertSame(TextureAsset.get("ui/x.png", false), TextureAsset.get("ui/x.png", false));
		assertEquals(10, fallback.getWidth());
	}

	@Test
	public void registeredTimelineTargetsAreMovedToTheClampedActor() {
		TimelineAnimationAssetData data = new TimelineAnimationAssetData("ui/t");
		// Worked example: targets (10, 20), actor 100 by 40 placed at (200, 0), anchor at the
		// centre (50, 20), registration (30, 5). This gives x = 10+200+50-30 = 230 and y =
		// 20+0+20-5 = 35.
		data.setRegistrationAttrs(RelativePosition.CENTER, 30, 5);
		TimelineAnimationParams params = new TimelineAnimationParams(data, 1, 0, 100, new float[] { 10, 20 }, null, true, 0);
		Actor clamped = new Actor();
		clamped.setSize(100, 40);
		params.setRelativePositioning(clamped);
		params.setClampedActorCoordinates(200, 0);

		// target + actor position + anchor (the actor's center) - registration point
		assertEquals(new Vector2(230, 35), new Vector2(params.getTargets()[0], params.getTargets()[1]));
		// Only the registration data changes and params is not rebuilt, yet getTargets reflects
		// it. With TOPRIGHT and no offset the targets land at 10+200+100 = 310 and 20+0+40 = 60.
		data.setRegistrationAttrs(RelativePosition.TOPRIGHT, 0, 0);
		assertEquals(new Vector2(310, 60), new Vector2(params.getTargets()[0], params.getTargets()[1]));
	}
}
