/*
 * Checks the topic page: its word rows for a topic, the best-result line built from the
 * topicResult extra, larger text on wide screens, the start and home buttons, and a counter file
 * rewritten on every open. open builds Speaker from the same two extras MainActivity.topicIntent
 * puts, so no preferences are involved here.
 */
package calrodor.ru.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeakerTest {
    private static Speaker open(int topicNum, int topicResult) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Speaker.class)
                .putExtra("topicNum", topicNum).putExtra("topicResult", topicResult);
        return Robolectric.buildActivity(Speaker.class, intent).setup().get();
    }

    /**
     * Each row is a vertical LinearLayout whose children are the number, then the two word
     * columns.
     */
    private static TextView rowText(Speaker speaker, int row, int column) {
        LinearLayout words = speaker.findViewById(R.id.word_list);
        return (TextView) ((LinearLayout) words.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void listsTheTopicAndItsBestResult() {
        Speaker speaker = open(2, 7);
        LinearLayout words = speaker.findViewById(R.id.word_list);
        // Topic 2 has nine rows, as TestingActivityTest's "1 из 9" for the same topic agrees.
        assertEquals(9, words.getChildCount());
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) words.getChildAt(0)).getOrientation());
        assertEquals("#9", rowText(speaker, 8, 0).getText().toString());
        assertEquals("Где здесь туалет", rowText(speaker, 8, 1).getText().toString());
        assertEquals("иби какаториум", rowText(speaker, 8, 2).getText().toString());
        // 7 of 9 is 77.8%, shown as 78.
        assertEquals("Лучший результат: 7 из 9 (78%)",
                ((TextView) speaker.findViewById(R.id.result_topic_test)).getText().toString());

        // The same score of 7 gives topic 9 the no-mistakes line instead of the score line.
        assertEquals("Тема пройдена без ошибок!",
                ((TextView) open(9, 7).findViewById(R.id.result_topic_test)).getText().toString());
    }

    @Test
    public void wideScreensUseTheLargeStyles() {
        float normal = rowText(open(0, 0), 0, 1).getTextSize();
        // The qualifier applies only to activities built afterwards, so the first open gives the
        // normal-width baseline.
        RuntimeEnvironment.setQualifiers("w1600dp");
        assertTrue(rowText(open(0, 0), 0, 1).getTextSize() > normal);
    }

    @Test
    public void startOpensTheTestOfTheTopicAndBackHomeTheHomeScreen() {
        Speaker speaker = open(4, 0);
        speaker.findViewById(R.id.start).performClick();
        Intent started = shadowOf(speaker).getNextStartedActivity();
        assertEquals(TestingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("topicNum", -1));

        speaker.findViewById(R.id.backHome).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(speaker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adCounterCyclesOneTwoOne() throws Exception {
        // The file persists between opens within the test, so three opens read 1, 2, then 1 again:
        // the count wraps after 2.
        for (String expected : new String[]{"1", "2", "1"}) {
            Speaker speaker = open(0, 0);
            // Throws if Speaker wrote no such file, failing the test.
            FileInputStream fin = speaker.openFileInput("count_open_ads_file.txt");
            assertEquals(expected, new String(fin.readAllBytes(), StandardCharsets.UTF_8));
            fin.close();
        }
    }
}
