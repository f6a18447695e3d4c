/*
 * Walks the whole app through Robolectric: home list, topic page, test, results, next topic, then
 * the same home button again. follow turns each started intent into a built activity, so every
 * step receives exactly the extras the step before it put, and the stored score written by the
 * results screen is what the topic page reads at the end.
 */
package calrodor.ru.latin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Opens the activity that `from` started last, as Android would, after checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Each call takes the intent off the queue, so repeated calls return later starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    @Test
    public void aTopicsTestScoreShowsOnItsPageFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout topics = main.findViewById(R.id.topic_list);
        // Ten topic names, so topic indexes run 0 to 9.
        assertEquals(10, topics.getChildCount());
        assertEquals("Числа", ((Button) topics.getChildAt(8)).getText().toString());

        topics.getChildAt(8).performClick();
        Speaker speaker = follow(main, Speaker.class);
        assertEquals(8, speaker.topicNum);
        assertEquals(0, speaker.topicResult);
        speaker.findViewById(R.id.start).performClick();
        TestingActivity testing = follow(speaker, TestingActivity.class);
        // The loop must answer every question of topic 8, or ResultActivity never starts and
        // follow fails.
        for (int i = 0; i < 10; i++) {
            TestingActivityTest.answer(testing, true).performClick();
        }
        ResultActivity result = follow(testing, ResultActivity.class);
        result.findViewById(R.id.nextTopic).performClick();
        // 8 + 1 < 10, so the next-topic button is shown and opens topic 9.
        assertEquals(9, follow(result, Speaker.class).topicNum);

        // The click builds a fresh intent, so it now carries the perfect score just stored for
        // topic 8.
        topics.getChildAt(8).performClick();
        assertEquals("Тема пройдена без ошибок!",
                ((TextView) follow(main, Speaker.class).findViewById(R.id.result_topic_test)).getText().toString());
    }
}
