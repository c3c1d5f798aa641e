/*
 * Static helpers shared by the Robolectric tests: startServer runs an AppServer and routes the
 * HTTP proxy properties to it, loadCards fills the static card list in Constant from a JSON file,
 * storeUser and readUsers write and read the local user database through UserDao, and waitFor
 * pumps the main looper while polling a condition. Tests call startServer before building pages
 * and stop the returned server in teardown, because the proxy properties stay set for the whole
 * JVM.
 */
package com.melriren.luob;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import appserver.AppServer;

import com.ab.util.AbJsonUtil;
import com.google.gson.reflect.TypeToken;
import com.melriren.luob.dao.UserDao;
import com.melriren.luob.model.CardList;
import com.melriren.luob.model.LocalUser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared by the tests: the server stand-in behind the proxy settings, the stand-in's cards, and waiting. */
public final class AppFixture {

    private AppFixture() {
    }

    /** Starts the server stand-in and points the JVM's proxy settings at it. */
    public static AppServer startServer() throws IOException {
        // Port 0 lets the server take a free port, which is then read back for the proxy property.
        AppServer server = AppServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    /** The cards that the server stand-in serves, put where SplashPage puts the fetched list. */
    @SuppressWarnings("unchecked")
    public static List<CardList> loadCards() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/data/cards.json")), StandardCharsets.UTF_8);
        // The anonymous TypeToken subclass keeps the ArrayList<CardList> element type at runtime
        // so the JSON is parsed into CardList objects; the unchecked cast is why the method
        // carries SuppressWarnings.
        Constant.mCardList = (List<CardList>) AbJsonUtil.fromJson(json, new TypeToken<ArrayList<CardList>>() {
        });
        // NUM_ITEMS is kept equal to the list size, e.g. 8 for the list that SplashPageTest
        // expects.
        Constant.NUM_ITEMS = Constant.mCardList.size();
        return Constant.mCardList;
    }

    /** Stores a user past the first start with its cards, as WelcomePage.initData does. */
    public static void storeUser(List<CardList> cards) {
        // Every card gets the same user id as the user below, so the stored cards belong to that
        // user.
        for (CardList card : cards) {
            card.setuId("1");
        }
        LocalUser user = new LocalUser();
        user.setFirstStart(false);
        user.setuId("1");
        user.setCardList(cards);
        UserDao userDao = new UserDao(RuntimeEnvironment.getApplication());
        // The database is opened before insert and closed after, so each helper call leaves no
        // connection open.
        userDao.startWritableDatabase(false);
        userDao.insert(user);
        userDao.closeDatabase();
    }

    /** The users stored in the local database, with their cards. */
    public static List<LocalUser> readUsers() {
        UserDao userDao = new UserDao(RuntimeEnvironment.getApplication());
        userDao.startReadableDatabase();
        List<LocalUser> users = userDao.queryList();
        userDao.closeDatabase();
        return users;
    }

    /** Waits until the view shows a loaded image of this width, as BitmapUtils sets it. */
    public static void waitForImage(ImageView view, int width) throws InterruptedException {
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width);
    }

    /** Runs the main looper until the condition holds, as background requests post their answers to it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds with a 25 ms sleep each, about 5 seconds, before the test fails.
        for (int i = 0; i < 200; i++) {
            // Idling runs the tasks posted to the main looper, so answers from background requests
            // are applied before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        // Reached only when all rounds pass without the condition holding; fail throws an
        // AssertionError.
        fail("condition not reached");
    }
}
