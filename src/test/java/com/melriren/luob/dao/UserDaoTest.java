/*
 * Round-trips a user through the local database: three cards are stored with a user via
 * AppFixture.storeUser, read back with readUsers, and compared by title and target URL, along with
 * the first-start flag and the favorites field.
 */
package com.melriren.luob.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.melriren.luob.AppFixture;
import com.melriren.luob.model.CardList;
import com.melriren.luob.model.LocalUser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDaoTest {

    @Test
    public void storesAUserWithItsCardsAndReadsThemBack() throws Exception {
        // Only the first three cards are stored, so a stored count of 3 shows the list was neither
        // padded nor cut.
        List<CardList> cards = AppFixture.loadCards().subList(0, 3);
        AppFixture.storeUser(cards);

        List<LocalUser> users = AppFixture.readUsers();
        assertEquals(1, users.size());
        LocalUser stored = users.get(0);
        assertFalse(stored.getFirstStart());
        // storeUser never sets favorites, so they come back null rather than as an empty list.
        assertNull(stored.getFavorites());
        assertEquals(3, stored.getCardList().size());
        for (int i = 0; i < 3; i++) {
            assertEquals(cards.get(i).getTitle(), stored.getCardList().get(i).getTitle());
            assertEquals(cards.get(i).getTargetUrl(), stored.getCardList().get(i).getTargetUrl());
        }
    }
}
