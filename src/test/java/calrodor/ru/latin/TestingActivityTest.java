/*
 * Drives TestingActivity through a topic by reading its public topics, topicNum and questionIndex,
 * so answer can pick a right or wrong button without knowing the words. The tests check the
 * question counter and feedback after each tap, the extras sent to ResultActivity, that a tap
 * after the last question starts nothing, that a second test leaves the first one's position
 * alone, and the restart and back buttons.
 */
package calrodor.ru.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestingActivityTest {
    /**
     * The four answer buttons, searched in this order.
     */
    private static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};

    private static TestingActivity open(int topicNum) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestingActivity.class)
                .putExtra("topicNum", topicNum);
        return Robolectric.buildActivity(TestingActivity.class, intent).setup().get();
    }

    /** The button that shows the current question's answer, or one that doesn't. */
    static Button answer(TestingActivity testing, boolean right) {
        // Column 1 of a question row is its answer; column 0 is the question text, as the first
        // test checks.
        String correct = testing.topics[testing.topicNum][testing.questionIndex][1];
        for (int id : ANSWERS) {
            Button button = testing.findViewById(id);
            // With right false the match is inverted, so the first button whose text differs from
            // the answer is returned; if no button fits, the search falls through to the error.
            if (correct.equals(button.getText().toString()) == right) {
                return button;
            }
        }
        throw new AssertionError("no such answer");
    }

    private static String answerResult(TestingActivity testing) {
        return ((TextView) testing.findViewById(R.id.answerResult)).getText().toString();
    }

    @Test
    public void answeringEveryQuestionOpensTheResults() {
        TestingActivity testing = open(2);
        String[][] rows = testing.topics[2];
        // Topic 2 has nine questions.
        assertEquals("1 из 9", ((TextView) testing.findViewById(R.id.questionNumber)).getText().toString());
        assertEquals(rows[0][0], ((TextView) testing.findViewById(R.id.question)).getText().toString());
        answer(testing, true).performClick();
        assertEquals("Правильно!", answerResult(testing));
        // After a tap the counter already shows the next question while answerResult holds the
        // feedback for the one just answered.
        assertEquals("2 из 9", ((TextView) testing.findViewById(R.id.questionNumber)).getText().toString());

        Button wrong = answer(testing, false);
        String wrongText = wrong.getText().toString();
        wrong.performClick();
        // The feedback names the right answer of question 2, rows[1][1].
        assertEquals("Неправильно! Правильный ответ: " + rows[1][1], answerResult(testing));

        // Starts at 2 since two questions are answered; the last tap starts ResultActivity.
        for (int i = 2; i < rows.length; i++) {
            answer(testing, true).performClick();
        }
        Intent result = shadowOf(testing).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // Nine questions with one wrong gives 8.
        assertEquals(8, result.getIntExtra("plus", -1));
        assertEquals(9, result.getIntExtra("countAnswer", -1));
        assertEquals(2, result.getIntExtra("topicNum", -1));
        assertEquals(10, result.getIntExtra("topicCount", -1));
        assertEquals(1, result.getIntExtra("error_words_count", -1));
        // Each mistake is numbered, gives the question, its right answer in parentheses, then the
        // chosen text, and ends with a blank line.
        assertEquals("1) " + rows[1][0] + " (" + rows[1][1] + "), вы ответили: " + wrongText + "\n\n",
                result.getStringExtra("error_words"));

        // A tap after the last question, as on coming back from the results, starts nothing.
        testing.findViewById(R.id.answer1).performClick();
        // The results intent was already taken off the queue, so null means the tap started
        // nothing new.
        assertEquals(null, shadowOf(testing).getNextStartedActivity());
    }

    @Test
    public void anotherTestLeavesThisOnesQuestionWhereItWas() {
        // Building a second activity in between must not move this one: its next right tap still
        // lands on question 3 of 9.
        TestingActivity first = open(2);
        answer(first, true).performClick();
        open(5);
        answer(first, true).performClick();
        assertEquals("Правильно!", answerResult(first));
        assertEquals("3 из 9", ((TextView) first.findViewById(R.id.questionNumber)).getText().toString());
    }

    @Test
    public void restartReopensTheTopicAndBackGoesHome() {
        TestingActivity testing = open(5);
        answer(testing, true).performClick();
        testing.findViewById(R.id.restart).performClick();
        Intent restarted = shadowOf(testing).getNextStartedActivity();
        // Restart starts a new activity for the same topic and finishes this one.
        assertTrue(testing.isFinishing());
        TestingActivity again = Robolectric.buildActivity(TestingActivity.class, restarted).setup().get();
        assertEquals(5, again.topicNum);
        // The new activity begins again at question 1; topic 5 has seven questions.
        assertEquals("1 из 7", ((TextView) again.findViewById(R.id.questionNumber)).getText().toString());

        // The finishing activity's back button still starts MainActivity.
        testing.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(testing).getNextStartedActivity().getComponent().getClassName());
    }
}
