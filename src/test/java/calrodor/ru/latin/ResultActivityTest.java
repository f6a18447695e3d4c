/*
 * Checks ResultActivity alone, built from hand-made intents shaped like TestingActivity's, always
 * with countAnswer 9 and topicCount 10. kept reads the stored best back through
 * MainActivity.topicIntent, the same path the topic page uses; since topicIntent always puts the
 * extra, the -1 default is never seen and "nothing kept" reads as 0. Preferences persist across
 * activities within a test, so the order of open calls matters.
 */
package calrodor.ru.latin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private static final String ERRORS = "1) Номер (нумерус), вы ответили: села\n\n";

    /**
     * Every open may write the kept score for topicNum, as onCreate stores any better plus.
     */
    private static ResultActivity open(int plus, int topicNum, int errorCount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("plus", plus).putExtra("countAnswer", 9).putExtra("topicNum", topicNum)
                .putExtra("topicCount", 10).putExtra("error_words", errorCount > 0 ? ERRORS : "")
                .putExtra("error_words_count", errorCount);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String text(ResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    private static int kept(int topicNum) {
        return MainActivity.topicIntent(RuntimeEnvironment.getApplication(), topicNum).getIntExtra("topicResult", -1);
    }

    @Test
    public void showsTheScoreAndTheMistakes() {
        // One mistake: ERRORS appears after the count in parentheses.
        ResultActivity result = open(8, 2, 1);
        assertEquals("Ваш результат: 8 из 9", text(result, R.id.score));
        assertEquals("Ошибки (1):\n\n" + ERRORS, text(result, R.id.errorWords));
        // Zero mistakes leaves the view empty.
        assertEquals("", text(open(9, 2, 0), R.id.errorWords));
    }

    @Test
    public void keepsOnlyABetterScore() {
        // Kept scores run 6, then 6 again since 4 is lower, then 7; topic 3 is never written and
        // reads 0.
        open(6, 2, 3);
        assertEquals(6, kept(2));
        open(4, 2, 5);
        assertEquals(6, kept(2));
        open(7, 2, 2);
        assertEquals(7, kept(2));
        assertEquals(0, kept(3));
    }

    @Test
    public void nextTopicOpensTheNextTopicUntilTheLast() {
        // Stores 5 for topic 3 so the next-topic intent can be seen carrying it.
        open(5, 3, 4);
        ResultActivity result = open(9, 2, 0);
        result.findViewById(R.id.nextTopic).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(Speaker.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("topicNum", -1));
        assertEquals(5, next.getIntExtra("topicResult", -1));

        // Topic 9 is the last of 10, so the button is gone.
        assertEquals(View.GONE, open(9, 9, 0).findViewById(R.id.nextTopic).getVisibility());

        // The next-topic start was already taken off the queue, so the next one is home.
        result.findViewById(R.id.home).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
