/*
 * Drives the app through real screens against the CommunityServer that AppTest starts. The tests
 * cover the login screen's icons and double-back exit, tab switching, the personal tab's data, a
 * theme change that restarts the main screen, the house-sell picture grid, bitmap downsampling and
 * the resident-say form. Most tests start from login("zhangsan", "123456") and move between
 * activities with next(), which runs the main looper until the next start appears.
 */
package com.example.residentportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.residentportal.activity.ChangeThemeActivity;
import com.example.residentportal.activity.Ifn_HousesellActivity;
import com.example.residentportal.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** Login helpers, the main tabs, the theme, the personal tab and the two publish forms. */
public class ScreensTest extends AppTest {
	@Test
	public void userIconClearsNamePasswordIconShowsPasswordBackTwiceLeaves() {
		Activity login = launch();
		type(login, R.id.username_editText, "zhangsan");
		// The user icon clears whatever is typed in the username field.
		login.findViewById(R.id.imageView_user).performClick();
		assertEquals("", text(login.findViewById(R.id.username_editText)));
		login.findViewById(R.id.imageView_password).performClick();
		// After the password icon is tapped, the input type becomes plain text, which means the
		// password is shown.
		assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) login.findViewById(R.id.password_editText)).getInputType());
		// The first back press only shows a toast and keeps the activity open.
		login.onBackPressed();
		assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// The second back press finishes the login screen.
		login.onBackPressed();
		assertTrue(login.isFinishing());
	}

	@Test
	public void radioButtonsSwitchTabsAndBackTwiceLeaves() throws Exception {
		Activity main = login("zhangsan", "123456");
		// Right after login, the report tab is the visible one.
		assertTrue(main.findViewById(R.id.report_housesell).isShown());
		// Each pair holds a radio button and a view that only its own tab shows.
		int[][] tabs = { { R.id.homeRadio, R.id.home_jyxx }, { R.id.personageRadio, R.id.personage_name },
				{ R.id.reportRadio, R.id.report_housesell } };
		for (int[] tab : tabs) {
			main.findViewById(tab[0]).performClick();
			// Waiting lets pending fragment work run on the main looper before visibility is
			// checked.
			await(() -> main.findViewById(tab[1]) != null && main.findViewById(tab[1]).isShown());
			for (int[] other : tabs)
				assertTrue(other == tab || main.findViewById(other[1]) == null || !main.findViewById(other[1]).isShown());
		}
		// The main screen also needs two back presses to exit.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void personalTabShowsTheLoggedInUser() throws Exception {
		Activity main = login("zhangsan", "123456");
		main.findViewById(R.id.personageRadio).performClick();
		await(() -> main.findViewById(R.id.personage_name) != null);
		// These values come from Constants, which login filled from the server's record for
		// zhangsan.
		assertEquals("张三", text(main.findViewById(R.id.personage_name)));
		assertEquals("zhangsan", text(main.findViewById(R.id.personage_username)));
		assertEquals("13800000001", text(main.findViewById(R.id.personage_phone)));
		assertEquals("110101199001010011", text(main.findViewById(R.id.personage_idnum)));
	}

	@Test
	public void pickedThemeIsKeptAndMainRestartsWithItsImages() throws Exception {
		Activity main = login("zhangsan", "123456");
		// With no theme saved, index 0 applies and its home image is the blue one.
		assertEquals(R.drawable.tab_index_blue, homeImage(main));
		// The right header button opens the theme chooser.
		main.findViewById(R.id.rightButton).performClick();
		Activity theme = next(main);
		assertTrue(theme instanceof ChangeThemeActivity);
		// ChangeThemeActivity sets a bare ListView as its content, so it is the only child of the
		// content frame.
		ListView list = (ListView) ((ViewGroup) theme.findViewById(android.R.id.content)).getChildAt(0);
		// Position 1 is "绿色", so index 1 is saved.
		list.performItemClick(null, 1, 1);
		assertTrue(theme.isFinishing());
		// ChangeThemeActivity finishes without setting a result, so RESULT_CANCELED is what main
		// receives. Main answers by starting itself again, and next() picks up that start.
		shadowOf(main).receiveResult(theme.getIntent(), Activity.RESULT_CANCELED, null);
		Activity restarted = next(main);
		// The restarted screen resolves the green home image, which shows the saved index was
		// applied.
		assertEquals(R.drawable.tab_index_green, homeImage(restarted));
		restarted.findViewById(R.id.personageRadio).performClick();
		await(() -> restarted.findViewById(R.id.personage_name) != null);
		// User data survives the restart because the personal tab reads it from the static fields
		// in Constants.
		assertEquals("张三", text(restarted.findViewById(R.id.personage_name)));
	}

	/**
	 * Resolves the theme attribute to a resource id, which identifies which theme style the
	 * activity applied.
	 */
	private static int homeImage(Activity activity) {
		TypedValue value = new TypedValue();
		activity.getTheme().resolveAttribute(R.attr.custom_theme_homeimg, value, true);
		return value.resourceId;
	}

	@Test
	public void houseSellAddsGalleryAndCameraPicturesUpToFourAndRemovesOnConfirm() throws Exception {
		Activity main = login("zhangsan", "123456");
		main.findViewById(R.id.report_housesell).performClick();
		Activity house = next(main);
		assertTrue(house instanceof Ifn_HousesellActivity);
		assertEquals("二手房", text(house.findViewById(R.id.topTitle)));
		GridView grid = house.findViewById(R.id.housesellGridView);
		// A real PNG is copied into the cache so the gallery provider has an actual file path to
		// return.
		File image = new File(house.getCacheDir(), "picked.png");
		Files.copy(Paths.get("src/main/res/drawable/tab_g.png"), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The gallery answers the picked image's path.
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			public boolean onCreate() {
				return true;
			}

			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
				// Every query returns one row holding the file path, whatever the selection is.
				// This assumes the activity asks for a single column.
				MatrixCursor cursor = new MatrixCursor(projection);
				cursor.addRow(new Object[] { image.getPath() });
				return cursor;
			}

			public String getType(Uri uri) {
				return null;
			}

			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			public int delete(Uri uri, String selection, String[] args) {
				return 0;
			}

			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}
		});
		// The content URI uses the "media" authority, so the resolver routes it to the provider
		// registered above.
		Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/1"));

		// With no pictures, position 0 is the add cell, and long-pressing it opens no delete
		// dialog.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Tapping the add cell opens a popup offering the gallery and the camera.
		grid.performItemClick(null, 0, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.item_popupwindows_Photo).performClick();
		IntentForResult pick = shadowOf(house).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(house).receiveResult(pick.intent, Activity.RESULT_OK, picked);
		// The grid now holds the picked picture plus the add cell, so the count is 2.
		assertEquals(2, grid.getAdapter().getCount());

		// Position 1 is now the add cell.
		grid.performItemClick(null, 1, 1);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.item_popupwindows_camera).performClick();
		IntentForResult shot = shadowOf(house).getNextStartedActivityForResult();
		// The file is placed in the external cache as output_image.jpg before the result arrives,
		// because the activity reads it from there when the camera returns RESULT_OK.
		Files.copy(image.toPath(), new File(house.getExternalCacheDir(), "output_image.jpg").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		shadowOf(house).receiveResult(shot.intent, Activity.RESULT_OK, null);
		// Two pictures plus the add cell make 3.
		assertEquals(3, grid.getAdapter().getCount());

		// Reusing the pick intent simulates two more gallery results. The count first becomes
		// three pictures plus the add cell, then four pictures with the add cell gone, so it stays
		// at 4.
		shadowOf(house).receiveResult(pick.intent, Activity.RESULT_OK, picked);
		shadowOf(house).receiveResult(pick.intent, Activity.RESULT_OK, picked);
		assertEquals(4, grid.getAdapter().getCount());

		// Tapping a picture shows its 1-based number, so position 3 is reported as picture 4.
		grid.performItemClick(null, 3, 3);
		assertEquals("点击第4 号图片", ShadowToast.getTextOfLatestToast());
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		// The negative button keeps the picture. Idling the looper lets any posted refresh run
		// before the count is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, grid.getAdapter().getCount());
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		// The positive button removes the first picture.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The add button comes back once a picture of the four is removed.
		assertEquals(4, grid.getAdapter().getCount());
	}

	@Test
	public void galleryPicturesAreShrunkByAPowerOfTwoThatStillCoversTheCell() throws Exception {
		// A 1300x700 bitmap is written to disk so the decoder has real bounds to measure.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(1300, 700, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFd(file.getPath(), 300, 300);
		// A request of 300x300 gives a sample size of 2, because 4 would bring the height to 175.
		// That yields 650x350, which still covers the cell.
		assertEquals(650, bitmap.getWidth());
		assertEquals(350, bitmap.getHeight());
	}

	@Test
	public void residentSayOpensWithItsTitleAndBackCloses() throws Exception {
		Activity main = login("zhangsan", "123456");
		main.findViewById(R.id.report_husbandmansay).performClick();
		Activity say = next(main);
		// The title text comes from the "title" extra passed by the report tab.
		assertEquals("居民说", text(say.findViewById(R.id.topTitle)));
		// The left header button closes the form.
		say.findViewById(R.id.leftButton).performClick();
		assertTrue(say.isFinishing());
	}
}
