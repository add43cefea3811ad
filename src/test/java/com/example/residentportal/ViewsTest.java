/*
 * Checks the photo viewer, the video player activity and the custom views AppealText,
 * PublishMomentImage, PollresultView and SchemeView under Robolectric. setUp launches the login
 * screen, which is the context for each custom view built here. It also copies a PNG from the
 * source tree into that screen's cache directory, so the tests have a real file path. Taps that
 * should start a viewer are checked through opened(), which clicks the view and reads the next
 * activity started from the login screen.
 */
package com.example.residentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.residentportal.customView.AppealText;
import com.example.residentportal.customView.PhotoViewActivity;
import com.example.residentportal.customView.PollresultView;
import com.example.residentportal.customView.PublishMomentImage;
import com.example.residentportal.customView.SchemeView;
import com.example.residentportal.customView.VideoActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The photo viewer, the player and the custom views. */
public class ViewsTest extends AppTest {
	/**
	 * The launched login activity; opened() reads started intents from its shadow, so any view
	 * whose tap is checked must be built on this context.
	 */
	private Activity login;
	/**
	 * Path of the copied PNG, used both as the path extra and as the URL set on the views.
	 */
	private String image;

	@Before
	public void setUp() throws Exception {
		login = launch();
		File file = new File(login.getCacheDir(), "image.png");
		// The source path is relative to the working directory, so the tests must run from the
		// module root; REPLACE_EXISTING lets a rerun overwrite the earlier copy.
		Files.copy(Paths.get("src/main/res/drawable/tab_g.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		image = file.getPath();
	}

	/** The activity and "path" extra that the view's tap starts. */
	private String opened(View view, Class<?> activity) {
		view.performClick();
		// getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
		// what the latest taps started; if the tap started nothing it returns null and the next
		// line fails.
		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("path");
	}

	@Test
	public void photoViewerShowsThePathImageAndBackCloses() throws Exception {
		Activity viewer = start(new Intent(login, PhotoViewActivity.class).putExtra("path", image));
		assertEquals("查看图片", text(viewer.findViewById(R.id.topTitle)));
		// The drawable may be set after the activity starts, so the test waits instead of checking
		// at once.
		await(() -> ((ImageView) viewer.findViewById(R.id.photoview)).getDrawable() != null);
		viewer.findViewById(R.id.leftButton).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void playerStartsThePathReleasesOnPauseAndBackCloses() {
		ActivityController<VideoActivity> controller = Robolectric
				.buildActivity(VideoActivity.class, new Intent().putExtra("path", image)).setup();
		JzvdStd player = (JzvdStd) controller.get().findViewById(R.id.vieo_jzvd);
		assertEquals(image, player.jzDataSource.getCurrentUrl().toString());
		assertEquals(Jzvd.STATE_PREPARING, player.state);
		// Pausing the activity must release the player back to STATE_NORMAL.
		controller.pause();
		assertEquals(Jzvd.STATE_NORMAL, player.state);
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void appealTextShowsTextOneStatusAndThumbnailsThatOpenTheirViewer() {
		AppealText appealText = new AppealText(login).setName("名称").setValue("值").setDesc("回复");
		assertEquals("名称", text(appealText.findViewById(R.id.appeal_name)));
		assertEquals("值", text(appealText.findViewById(R.id.appeal_value)));
		assertEquals("回复", text(appealText.findViewById(R.id.appeal_desc)));
		int[] blocks = { R.id.appeal_layout1, R.id.appeal_layout2, R.id.appeal_layout3 };
		// Statuses 0 and 4 hide all three blocks, and statuses 1 to 3 show only block status - 1;
		// for example, status 2 shows appeal_layout2 alone.
		for (int status = 0; status <= 4; status++) {
			appealText.setStatus(status);
			for (int i = 0; i < 3; i++)
				assertEquals(status == i + 1, appealText.findViewById(blocks[i]).getVisibility() == View.VISIBLE);
		}
		LinearLayout res = appealText.findViewById(R.id.appeal_res_layout);
		String[] titles = { "图片：", "录音：", "视频：" };
		// Recordings and videos both open VideoActivity; only pictures use PhotoViewActivity.
		Class<?>[] viewers = { PhotoViewActivity.class, VideoActivity.class, VideoActivity.class };
		// Each kind adds two thumbnails and the layout is not cleared between calls, so the count
		// grows 2, 4, 6. The last child is the second URL's thumbnail: kind 2 gives 4 children,
		// and child 3 opens VideoActivity with image + "2".
		for (int kind = 1; kind <= 3; kind++) {
			appealText.setResUrl(kind, new String[] { image, image + kind });
			assertEquals(titles[kind - 1], text(appealText.findViewById(R.id.res_title)));
			assertEquals(kind * 2, res.getChildCount());
			assertEquals(image + kind, opened(res.getChildAt(kind * 2 - 1), viewers[kind - 1]));
		}
	}

	@Test
	public void publishMomentImageOpensItsViewerAndCallsItsDeleteListener() {
		// An empty attribute set exercises the XML constructor.
		PublishMomentImage tile = new PublishMomentImage(login, Robolectric.buildAttributeSet().build());
		List<Consumer<String>> setters = Arrays.asList(tile::setPhotoUrl, tile::setNetUrl, tile::setVideoPhotoUrl,
				tile::setNetVideoUrl, tile::setAudioUrl);
		// The first two setters (local and net photo) open PhotoViewActivity, and the other three
		// open VideoActivity, each passing the set URL as the path.
		for (int i = 0; i < setters.size(); i++) {
			setters.get(i).accept(image);
			assertEquals(image, opened(tile, i < 2 ? PhotoViewActivity.class : VideoActivity.class));
		}
		// A one-element array lets the lambda set a flag that the test reads afterwards.
		boolean[] deleted = { false };
		tile.setDeleteImageInterface(() -> deleted[0] = true);
		View badge = tile.findViewById(R.id.publish_delete_image);
		badge.performClick();
		assertTrue(deleted[0]);
		// After setNoDelete the delete badge must no longer be shown.
		tile.setNoDelete();
		assertFalse(badge.isShown());
	}

	@Test
	public void pollresultAndSchemeViewsInflateFromXmlAndCode() {
		// Each constructor, with or without an attribute set, must inflate exactly one root child.
		assertEquals(1, new PollresultView(login).getChildCount());
		assertEquals(1, new PollresultView(login, Robolectric.buildAttributeSet().build()).getChildCount());
		assertEquals(1, new SchemeView(login).getChildCount());
		assertEquals(1, new SchemeView(login, Robolectric.buildAttributeSet().build()).getChildCount());
	}
}
