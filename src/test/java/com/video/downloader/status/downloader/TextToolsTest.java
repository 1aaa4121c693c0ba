/*
 * Robolectric tests drive the Add Text tools through AppHost, finding views by resource-id name
 * and checking what they show, copy to the clipboard and share. addText() wipes storage and opens
 * the tab from the home screen. show() launches Activity_Show straight away with the value a grid
 * tile passes. After either one, rows(), shared() and tool() read the result from the newest
 * screen. Two tests call FontsGeneratorClass and ZalgoClass directly, with no screen at all.
 */
package com.video.downloader.status.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.video.downloader.status.downloader.ad_text.Arts_Class;
import com.video.downloader.status.downloader.ad_text.FontsGeneratorClass;
import com.video.downloader.status.downloader.ad_text.ZalgoClass;
import com.video.downloader.status.downloader.ad_text.activity.Activity_Show;
import com.video.downloader.status.downloader.ad_text.fragments.Decoration_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheet_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.Emoji_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.Font_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.Giltch_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.NumberStyle_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.ProName_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.Repeat_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.TextDesign_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.TextPlay_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The text tools of the Add Text tab, each opened the way its tile opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TextToolsTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by the helpers and replaced on every addText() or show() call, so the helpers always
     * act on the most recent screen.
     */
    AppHost host;

    /** Home, then the Add Text tab of the bottom bar. */
    AppHost addText() {
        // Only addText() wipes storage; show() does not, which is what lets a later show() see
        // text kept from an earlier one.
        AppHost.wipeStorage();
        host = new AppHost().grant().start();
        return host.tap("ll_adtext");
    }

    /** Activity_Show with the "Home" value a tile of the grid gives it. */
    AppHost show(int home) {
        host = new AppHost();
        // Opening Activity_Show directly skips the grid, so each tool test reaches its fragment
        // without tapping a tile.
        host.launch(new Intent(app, Activity_Show.class).putExtra("Home", home), null, -1);
        return host.settle();
    }

    /** The texts of the rows shown by a list, by the id of the text in each row. */
    List<String> rows(String list, String id) {
        RecyclerView recyclerView = (RecyclerView) host.view(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            out.add(((TextView) recyclerView.getChildAt(i).findViewById(host.view(id).getId())).getText().toString());
        }
        return out;
    }

    /** The text of the last share: a chooser around ACTION_SEND text/plain. */
    String shared() {
        // A failure here means the last outside intent was not a plain-text share wrapped in a
        // chooser.
        Intent chooser = host.lastOutside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Returns whatever fragment sits in show_container of the top activity, so it must be cast to
     * the tool the test opened.
     */
    Fragment tool() {
        return ((AppCompatActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.show_container);
    }

    @Test
    public void addTextTabShowsGridSwitchesToBubbleAndBackAndOpensHelp() {
        // Checks that the grid is showing before the tests switch to the bubble page and back
        // again.
        addText();
        assertTrue(host.texts().contains("Fancy Fonts"));
        host.tap("bubble");
        assertEquals("Floating Bubble", host.text("name"));
        assertEquals("Open floating bubble", host.text("floating_open"));
        host.tap("home");
        assertEquals("Home", host.text("name"));
        assertEquals("Pro Name", host.text("item11"));
        host.tap("about");
        assertEquals("Help_Activity", host.screenName());
    }

    @Test
    public void eachTileOpensTheToolItIsLabelledWith() {
        addText();
        // Indexed by tile number minus one. The slot for tile 3 stays null because that tile opens
        // EmoticonGridActivity rather than a fragment.
        Class<?>[] tools = {Font_Fragment.class, Giltch_Fragment.class, null, NumberStyle_Fragment.class,
                Repeat_Fragment.class, Decoration_Fragment.class, TextPlay_Fragment.class, TextDesign_Fragment.class,
                EmojiSheet_Fragment.class, Emoji_Fragment.class, ProName_Fragment.class};
        for (int i = 1; i <= 11; i++) {
            // The label is read before the tap because the tile is no longer reachable once the
            // tool is on top.
            String label = host.text("item" + i);
            host.tap("item" + i);
            if (i == 3) {
                assertEquals("EmoticonGridActivity", host.screenName());
            } else {
                // Each tool's action bar title must match the label of the tile that opened it.
                assertEquals(label, ((AppCompatActivity) host.top()).getSupportActionBar().getTitle().toString());
                assertEquals(tools[i - 1], tool().getClass());
            }
            // Going back after each tile puts Activity_Home on top again, so the next tile is
            // tapped on the grid.
            host.back();
            assertEquals("Activity_Home", host.screenName());
        }
    }

    @Test
    public void fontsStyleTheTextCopyShareOpenTheSheetAndKeepIt() {
        show(1);
        // Before any input, the list styles a placeholder text.
        assertEquals("𝐅𝐚𝐧𝐜𝐲 𝐓𝐞𝐱𝐭", rows("recycle_view_FF", "descriptionTV").get(0));
        host.type("edit_text_FF", "Hello 42");
        // Rows are numbered from 1, and "#n" in an id picks the nth view with that id. So
        // btn_copy#2 copies row index 1 (italic) and btn_share#3 shares row index 2 (bold italic).
        assertEquals(List.of("1", "2"), rows("recycle_view_FF", "txt_number").subList(0, 2));
        // Italic letters change while the digits stay plain, because this style has no digit
        // forms.
        assertEquals("𝐻𝑒𝑙𝑙𝑜 42", rows("recycle_view_FF", "descriptionTV").get(1));
        host.tap("btn_copy#2");
        assertEquals("𝐻𝑒𝑙𝑙𝑜 42", host.clipboard());
        host.tap("btn_share#3");
        assertEquals("𝑯𝒆𝒍𝒍𝒐 42", shared());
        // linearclick#6 opens the sheet for the sixth row, which is double-struck and maps the
        // digits too.
        host.tap("linearclick#6").tap("style_copy");
        assertEquals("ℍ𝕖𝕝𝕝𝕠 𝟜𝟚", host.clipboard());
        host.tap("style_share");
        assertEquals("ℍ𝕖𝕝𝕝𝕠 𝟜𝟚", shared());
        // A single tap on closebtn removes only the last character, so "Hello 42" becomes "Hello
        // 4".
        host.back().tap("closebtn");
        assertEquals("Hello 4", host.text("edit_text_FF"));
        host.back();
        // This is a new host over storage that was not wiped, so the text surviving here shows the
        // tool keeps its input between launches.
        show(1);
        assertEquals("Hello 4", host.text("edit_text_FF"));
        // Holding closebtn clears the field, and the list falls back to its placeholder.
        host.hold("closebtn");
        assertEquals("", host.text("edit_text_FF"));
        assertEquals("𝐅𝐚𝐧𝐜𝐲 𝐓𝐞𝐱𝐭", rows("recycle_view_FF", "descriptionTV").get(0));
    }

    @Test
    public void fontStylesMapLettersDigitsAndTheirHolesAndKeepTheRest() {
        // The input mixes an uppercase and a lowercase letter, a digit, a space, punctuation and
        // an emoji, so every mapping branch and the pass-through case are covered.
        List<String> styles = new FontsGeneratorClass(app).generate("Ch0 z!😀");
        assertTrue(styles.contains("𝐂𝐡𝟎 𝐳!😀"));       // offsets for letters and digits
        assertTrue(styles.contains("𝐶ℎ0 𝑧!😀"));        // italic h is the Planck constant
        assertTrue(styles.contains("ℂ𝕙𝟘 𝕫!😀"));        // double-struck C
        assertTrue(styles.contains("Ⓒⓗ⓪ ⓩ!😀"));       // circled zero stands apart from 1-9
        assertTrue(styles.contains("ᴄʜ0 ᴢ!😀"));        // small caps, either case
        assertTrue(styles.contains("C̶h̶0̶ z̶!̶😀̶"));    // a mark after each character but spaces
        // Parenthesized forms exist for both digits and lowercase letters, so "19a" maps in full.
        assertTrue(new FontsGeneratorClass(app).generate("19a").contains("⑴⑼⒜"));
    }

    @Test
    public void symbolSheetInsertsSymbolsAndDeletesThemWhole() {
        show(1);
        // rd2 picks a symbol set and symboltxt#9 inserts its ninth symbol.
        host.type("edit_text_FF", "ab").tap("symbols").tap("rd2").tap("symboltxt#9");
        assertEquals("ab💕", host.text("edit_text_FF"));
        // The emoji is a surrogate pair, and one backspace removes both chars together.
        host.tap("symbol_backspace");
        assertEquals("ab", host.text("edit_text_FF"));
        host.tap("rd10").tap("symboltxt#2");                    // this set inserts at the cursor
        assertEquals("ab✔", host.text("edit_text_FF"));
        // The field is cleared before the sheet is reopened, so the first symbol becomes the whole
        // text.
        host.tap("symbol_clear").back().tap("symbols").tap("symboltxt");
        assertEquals("★", host.text("edit_text_FF"));
    }

    @Test
    public void glitchPreviewsMarksAsSetAndCopiesAndSharesThePreview() {
        show(2);
        // With an empty field, copy only shows a toast.
        host.tap("copy");
        assertEquals("Nothing to copy", ShadowToast.getTextOfLatestToast());
        host.type("editText", "Hi you");
        // The default marks are two up, none in the middle and two down. ZalgoClass is
        // deterministic, which is why the test can compute the expected text itself.
        assertEquals(ZalgoClass.generate("Hi you", 2, 0, 2), host.text("preview_text"));
        ((SeekBar) host.view("seekBar")).setProgress(3);
        // The seek bar is set before the two toggles; together they give zero up, five middle and
        // five down, as the next assertion pins.
        host.tap("middle").tap("upwards").tap("copy");
        assertEquals(ZalgoClass.generate("Hi you", 0, 5, 5), host.text("preview_text"));
        // Copy and share both take the preview text, not the raw input.
        assertEquals(host.text("preview_text"), host.clipboard());
        host.tap("share");
        assertEquals(host.text("preview_text"), shared());
    }

    @Test
    public void zalgoPutsTheGivenMarksAfterEachVisibleCharacter() {
        // Generating twice with the same counts gives the same string, so no randomness leaks into
        // the output.
        String out = ZalgoClass.generate("a b", 2, 1, 3);
        assertEquals(out, ZalgoClass.generate("a b", 2, 1, 3));
        // The space gets no marks, so splitting on it gives back exactly the two marked letters.
        String[] parts = out.split(" ");
        assertEquals(2, parts.length);
        for (String part : parts) {
            // Each part is 7 chars: one base letter plus 2 + 1 + 3 marks.
            assertEquals(7, part.length());
            int up = 0, mid = 0, down = 0;
            for (char c : part.substring(1).toCharArray()) {
                // After the base letter is skipped, each mark is sorted into the up, middle or
                // down band by its code range.
                if (c <= 0x0314) up++;
                else if (c >= 0x0334 && c <= 0x0338) mid++;
                else if (c >= 0x0323 && c <= 0x0333) down++;
            }
            assertEquals(List.of(2, 1, 3), List.of(up, mid, down));
        }
        // With all counts at zero, the input comes back unchanged.
        assertEquals("a b", ZalgoClass.generate("a b", 0, 0, 0));
    }

    @Test
    public void numberStylesFollowTheTypedDigits() {
        show(4);
        // With no input, the first row shows the digits 0 to 9 in its style.
        assertEquals("⓪①②③④⑤⑥⑦⑧⑨", rows("recycler_view", "descriptionTV").get(0));
        host.type("inputtext_stylish", "20-24");
        // Digits are mapped and the hyphen is kept, so "20-24" keeps its shape.
        assertEquals("②⓪-②④", rows("recycler_view", "descriptionTV").get(0));
        // Row 3 is fullwidth and row 4 is bold; the sheet for row 2 copies the filled-circle
        // style.
        host.tap("btn_copy#3");
        assertEquals("２０-２４", host.clipboard());
        host.tap("btn_share#4");
        assertEquals("𝟐𝟎-𝟐𝟒", shared());
        host.tap("linearclick#2").tap("style_copy");
        assertEquals("❷⓿-❷❹", host.clipboard());
        // Holding closebtn clears the input, and the first row goes back to its 0 to 9 sample.
        host.back().hold("closebtn");
        assertEquals("⓪①②③④⑤⑥⑦⑧⑨", rows("recycler_view", "descriptionTV").get(0));
        ((RecyclerView) host.view("recycler_view")).scrollToPosition(11);
        host.settle();
        assertTrue(rows("recycler_view", "descriptionTV").contains("0️⃣1️⃣2️⃣3️⃣4️⃣5️⃣6️⃣7️⃣8️⃣9️⃣"));
    }

    @Test
    public void repeatJoinsOrBreaksLinesWarnsOnEmptyAndCopiesTheOutput() {
        show(5);
        // Pressing the button with no text and no count shows the R.string.toast warning.
        host.tap("button");
        assertEquals(app.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
        host.type("editText", "ab").type("number", "3").tap("button");
        assertEquals("ababab", host.text("preview_text"));
        // nLine switches to one copy per line, and every copy, including the last, ends with a
        // newline.
        host.tap("nLine");
        assertEquals("ab\nab\nab\n", host.text("preview_text"));
        host.tap("copy");
        assertEquals("ab\nab\nab\n", host.clipboard());
        host.tap("share");
        assertEquals("ab\nab\nab\n", shared());
        // Blank input is refused, and the previous output stays.
        host.type("editText", " ").tap("button");
        assertEquals("ab\nab\nab\n", host.text("preview_text"));
    }

    @Test
    public void textPlayReversesFlipsAndTurnsUpsideDown() {
        show(7);
        host.type("inputtext", "Hello, World!");
        // A single input fills all three result views at once.
        assertEquals("!dlroW ,olleH", host.text("result_reverse"));
        assertEquals("¡plɹoM ‘ollǝH", host.text("txt_reverseflip_text"));
        assertEquals("Hǝllo‘ Moɹlp¡", host.text("txt_flip_text"));
        host.tap("btncopy");
        assertEquals("!dlroW ,olleH", host.clipboard());
        host.tap("btncopy_flip");
        assertEquals("Hǝllo‘ Moɹlp¡", host.clipboard());
        host.tap("btncopy_reverseflip");
        assertEquals("¡plɹoM ‘ollǝH", host.clipboard());
        host.tap("btnshare_revrerseflip");
        assertEquals("¡plɹoM ‘ollǝH", shared());
        // The flip table maps each char of normal_text to the char at the same place.
        String normal = app.getString(R.string.normal_text), flipped = app.getString(R.string.fliped_text);
        TextPlay_Fragment fragment = (TextPlay_Fragment) tool();
        // convertString maps each char and then reverses the order, so applied to all of
        // normal_text it gives fliped_text backwards.
        assertEquals(new StringBuilder(flipped).reverse().toString(), fragment.convertString(normal));
    }

    @Test
    public void textArtListsTheCatalogueWithCopyAndShare() {
        show(8);
        List<String> art = new Arts_Class().get();
        // The adapter holds the whole catalogue, and each shown row's text is the catalogue entry
        // at the same position.
        assertEquals(art.size(), ((RecyclerView) host.view("textdesignre")).getAdapter().getItemCount());
        assertEquals(List.of("1", "2"), rows("textdesignre", "numk").subList(0, 2));
        assertEquals(art.get(0), rows("textdesignre", "text_designs").get(0));
        // btn_copy6#2 copies entry 1 and btn_share6#4 shares entry 3, because the "#n" suffix
        // counts from 1.
        host.tap("btn_copy6#2");
        assertEquals(art.get(1), host.clipboard());
        host.tap("btn_share6#4");
        assertEquals(art.get(3), shared());
    }

    @Test
    public void emojiSheetTabsAppendEmojiAndBackspaceRemovesOneWhole() {
        show(9);
        // On the first tab, the second cell inserts its emoji.
        host.tap("symboltxt#2");
        assertEquals("🏀", host.text("edittx"));
        String[] arrays = {"emoji_activity", "emoji_animals", "characters", "emoji_food", "emoji_object",
                "emoji_people", "symbols", "emoji_travel", "emoji_flag"};
        // The tabs are visited from last to first, and each one's first cell must equal item 0 of
        // its string array; arrays follows the tab order.
        for (int i = arrays.length - 1; i >= 0; i--) {
            host.tab("tabScrollable", i);
            int id = app.getResources().getIdentifier(arrays[i], "array", app.getPackageName());
            assertEquals(app.getResources().getStringArray(id)[0], host.text("symboltxt"));
        }
        // Tab 1 is animals, so its first cell appends after the earlier emoji.
        host.tab("tabScrollable", 1).tap("symboltxt");
        assertEquals("🏀🐶", host.text("edittx"));
        host.tap("copy");
        assertEquals("🏀🐶", host.clipboard());
        // A single tap on close22 removes the last emoji whole, and holding it clears the field.
        host.tap("close22");
        assertEquals("🏀", host.text("edittx"));
        host.hold("close22");
        assertEquals("", host.text("edittx"));
    }

    @Test
    public void decorationWrapsTheTextWithCopyShareSheetAndSymbols() {
        show(6);
        // Before any input, the first row wraps a sample word.
        assertEquals("★彡 Decoration 彡★", rows("deco_list", "descriptionTV").get(0));
        host.type("deco_input", "Ann");
        assertEquals("꧁༺ Ann ༻꧂", rows("deco_list", "descriptionTV").get(1));
        host.tap("btn_copy#2");
        assertEquals("꧁༺ Ann ༻꧂", host.clipboard());
        // btn_share with no suffix shares the first row.
        host.tap("btn_share");
        assertEquals("★彡 Ann 彡★", shared());
        host.tap("linearclick#4").tap("style_copy");
        assertEquals("✿ Ann ✿", host.clipboard());
        // The symbol sheet is shared with Fancy Fonts: set rd2, ninth symbol.
        host.back().tap("deco_symbols").tap("rd2").tap("symboltxt#9");
        assertEquals("Ann💕", host.text("deco_input"));
        // One tap removes one char, and a hold empties the field.
        host.back().tap("deco_close");
        assertEquals("Ann", host.text("deco_input"));
        host.hold("deco_close");
        assertEquals("", host.text("deco_input"));
    }

    @Test
    public void proNameStylesThePlayerName() {
        show(11);
        // The first row wraps the placeholder name until something is typed.
        assertEquals("ᴾᴿᴼ乡Player", rows("pro_list", "descriptionTV").get(0));
        host.type("pro_input", "Max");
        assertEquals("☠Max☠", rows("pro_list", "descriptionTV").get(1));
        host.tap("btn_copy#3");
        assertEquals("༄Max༄", host.clipboard());
        host.tap("btn_share#2");
        assertEquals("☠Max☠", shared());
        // One tap trims the last letter; holding pro_close clears the name, and the list shows the
        // placeholder again.
        host.tap("pro_close");
        assertEquals("Ma", host.text("pro_input"));
        host.hold("pro_close");
        assertEquals("ᴾᴿᴼ乡Player", rows("pro_list", "descriptionTV").get(0));
    }

    @Test
    public void emojiToolTurnsLettersAndWordsIntoEmoji() {
        show(10);
        host.type("emoji_input", "Hi you 5");
        List<String> rows = rows("emoji_list", "descriptionTV");
        // Each letter becomes a regional indicator followed by a zero-width space, so adjacent
        // letters do not merge. The digit and the spaces pass through.
        assertEquals("🇭\u200B🇮\u200B 🇾\u200B🇴\u200B🇺\u200B 5", rows.get(0));
        // Row 2 puts a clap between the words and at both ends.
        assertEquals("👏 Hi 👏 you 👏 5 👏", rows.get(1));
        host.tap("btn_copy");
        assertEquals(rows.get(0), host.clipboard());
        host.tap("btn_share#2");
        assertEquals(rows.get(1), shared());
        host.tap("linearclick#3").tap("style_copy");
        assertEquals(rows.get(2), host.clipboard());
        host.back().hold("emoji_close");
        // After a hold clears the input, no row still shows the old words.
        assertFalse(rows("emoji_list", "descriptionTV").get(1).contains("you"));
    }
}
