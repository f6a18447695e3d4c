/*
 * Runs a multiple-choice quiz over one topic of two-column phrase rows, which the "topicNum"
 * intent extra selects. onCreate may reorder some rows of that topic, shows the first question and
 * attaches one shared listener to the four answer buttons. Each tap checks the button text against
 * column 1 of the current row, logs a miss as text, advances questionIndex, and then either calls
 * showQuestion for the next row or sends the totals to ResultActivity. showQuestion fills the
 * buttons with the current answer plus three answers from neighbouring rows, so every topic needs
 * at least seven rows. All quiz state is held in instance fields, including the row arrays.
 */
package calrodor.ru.latin;

import a.b.c.h;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The counters and the error log reset only when a new instance is created, which is what the
 * restart button does by relaunching the same intent.
 */
public class TestingActivity extends h {

    /**
     * Counts taps whose text matched column 1, and is sent to ResultActivity as "plus".
     */
    public int correctCount = 0;
    /**
     * Index into topics, so valid values run from 0 to 9; the intent default of 0 selects
     * commonPhrases.
     */
    public int topicNum = 0;
    /**
     * questionIndex is per instance too, so another open test does not move it. onCreate resets it
     * to 0 so a new or restarted test always starts at the first question.
     */
    public int questionIndex = 0;
    /**
     * Gets one numbered entry per wrong tap, each ending in a blank line, and is sent to
     * ResultActivity as "error_words".
     */
    public String errorWords = "";
    /**
     * Numbers the log entries and is sent as "error_words_count"; while a test runs, correctCount
     * plus errorCount equals questionIndex, because each tap raises exactly one of them before the
     * index moves.
     */
    public int errorCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);

        topicNum = getIntent().getIntExtra("topicNum", 0);
        questionIndex = 0;

        // Randomly swap a few phrase pairs so the question order varies between runs
        double rand = Math.random() * 10;
        // rand lies in [0, 10): values in (2, 5) take this branch, values in [5, 8) take the next
        // one because (4, 5) is already caught here, and [0, 2] or [8, 10) keep the order. Only
        // rows 1 to 6 move, so row 0 is always the first question and the smallest topics, with
        // seven rows, stay in range.
        if (rand > 2.0 && rand < 5.0) {
            // The swaps change the shared row arrays in place. Since topics holds the same
            // references as commonPhrases and the other lists, those lists are reordered too for
            // the life of this activity instance.
            String[] temp = topics[topicNum][1];
            topics[topicNum][1] = topics[topicNum][3];
            topics[topicNum][3] = temp;

            temp = topics[topicNum][2];
            topics[topicNum][2] = topics[topicNum][4];
            topics[topicNum][4] = temp;

            temp = topics[topicNum][5];
            topics[topicNum][5] = topics[topicNum][6];
            topics[topicNum][6] = temp;
        } else if (rand > 4.0 && rand < 8.0) {
            String[] temp = topics[topicNum][1];
            topics[topicNum][1] = topics[topicNum][5];
            topics[topicNum][5] = temp;

            temp = topics[topicNum][3];
            topics[topicNum][3] = topics[topicNum][4];
            topics[topicNum][4] = temp;

            temp = topics[topicNum][2];
            topics[topicNum][2] = topics[topicNum][6];
            topics[topicNum][6] = temp;
        }

        // The first question is drawn after the swaps, so it already reflects the reordered rows.
        showQuestion(questionIndex);
        final Button answer1 = findViewById(R.id.answer1);
        final Button answer2 = findViewById(R.id.answer2);
        final Button answer3 = findViewById(R.id.answer3);
        final Button answer4 = findViewById(R.id.answer4);
        // One listener serves all four buttons and tells them apart only by the tapped view's
        // text.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Button answer = (Button) view;
                // After the last question the test is over, and a further tap does nothing.
                if (questionIndex >= topics[topicNum].length) {
                    return;
                }

                // Column 0 of the row is the question shown, and column 1 is the expected answer.
                String[] currentQuestion = topics[topicNum][questionIndex];
                if (currentQuestion[1].equals(answer.getText())) {
                    correctCount++;
                    String correctAnswerText = getResources().getString(R.string.right_answer);
                    TextView answerView = findViewById(R.id.answerResult);
                    answerView.setText(correctAnswerText);
                } else {
                    // The feedback appends the correct answer from column 1 to the error_answer
                    // string.
                    String errorAnswerText = getResources().getString(R.string.error_answer) + " " +
                            topics[topicNum][questionIndex][1];
                    TextView answerView = findViewById(R.id.answerResult);
                    answerView.setText(errorAnswerText);

                    errorCount++;
                    // Example: a first miss on "Нет" made by tapping "горо" appends "1) Нет (нон),
                    // ", then the error_you_answer string, " горо" and two newlines.
                    errorWords += errorCount + ") " +
                            topics[topicNum][questionIndex][0] + " (" +
                            topics[topicNum][questionIndex][1] + "), " +
                            getResources().getString(R.string.error_you_answer) + " " + answer.getText() +
                            "\n\n";
                }
                // The index is raised before the end check, so after the last row it equals the
                // row count. The activity is not finished when results open, so this value is also
                // what makes the guard at the top ignore later taps on it.
                questionIndex++;
                if (questionIndex >= topics[topicNum].length) {
                    Intent intent = new Intent(TestingActivity.this, ResultActivity.class);
                    intent.putExtra("plus", correctCount);
                    // countAnswer is the row count of this topic, and topicCount is the number of
                    // topics, here 10.
                    intent.putExtra("countAnswer", topics[topicNum].length);
                    intent.putExtra("topicNum", topicNum);
                    intent.putExtra("topicCount", topics.length);
                    intent.putExtra("error_words", errorWords);
                    intent.putExtra("error_words_count", errorCount);
                    startActivity(intent);
                } else {
                    showQuestion(questionIndex);
                }
            }
        };
        answer1.setOnClickListener(clickListener);
        answer2.setOnClickListener(clickListener);
        answer3.setOnClickListener(clickListener);
        answer4.setOnClickListener(clickListener);

        final Button restart = findViewById(R.id.restart);
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relaunching the same intent creates a new instance, so counters, log and row
                // arrays start again from their initializers with the same topicNum.
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });
        Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished here and stays on the back stack beneath
                // MainActivity.
                Intent intent = new Intent(TestingActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * index must run from 0 to length minus 1. The method reads rows index-3 to index when index
     * is above 3 and rows index to index+3 otherwise, so any index is safe in a topic of at least
     * seven rows.
     */
    public void showQuestion(int index) {
        TextView questionNumberText = findViewById(R.id.questionNumber);
        TextView questionText = findViewById(R.id.question);
        Button answer1 = findViewById(R.id.answer1);
        Button answer2 = findViewById(R.id.answer2);
        Button answer3 = findViewById(R.id.answer3);
        Button answer4 = findViewById(R.id.answer4);

        // Example: index 0 in commonPhrases shows "1 ", the num_of_count string, and " 9".
        String number = (index + 1) + " " + getResources().getString(R.string.num_of_count) +
                " " + topics[topicNum].length;
        questionNumberText.setText(number);
        String question = topics[topicNum][index][0];
        questionText.setText(question);

        // The correct answer is placed at a random button among three neighbouring phrases
        double rand = Math.random() * 10;
        // Above index 3 the three distractors are the rows just before; for index 0 to 3 they are
        // the three rows just after, which keeps index 3 within row 6.
        if (index > 3) {
            // Earlier branches take the lower values first, so the correct answer lands on button
            // 1 for [0, 3), button 2 for [3, 7), button 3 for [7, 9) and button 4 for [9, 10),
            // about 30, 40, 20 and 10 percent of the time.
            if (rand < 3) {
                answer1.setText(topics[topicNum][index][1]);
                answer2.setText(topics[topicNum][index - 1][1]);
                answer3.setText(topics[topicNum][index - 2][1]);
                answer4.setText(topics[topicNum][index - 3][1]);
            } else if (rand > 2 && rand < 7) {
                answer1.setText(topics[topicNum][index - 1][1]);
                answer2.setText(topics[topicNum][index][1]);
                answer3.setText(topics[topicNum][index - 2][1]);
                answer4.setText(topics[topicNum][index - 3][1]);
            } else if (rand > 6 && rand < 9) {
                answer1.setText(topics[topicNum][index - 1][1]);
                answer2.setText(topics[topicNum][index - 3][1]);
                answer3.setText(topics[topicNum][index][1]);
                answer4.setText(topics[topicNum][index - 2][1]);
            } else {
                answer1.setText(topics[topicNum][index - 2][1]);
                answer2.setText(topics[topicNum][index - 3][1]);
                answer3.setText(topics[topicNum][index - 1][1]);
                answer4.setText(topics[topicNum][index][1]);
            }
        } else {
            // The same ranges place the correct answer on button 4, 1, 2 and 3 in turn. Example:
            // index 2 with rand 7.5 shows the answers of rows 3, 2, 5 and 4, so the correct one is
            // on answer2.
            if (rand < 3) {
                answer1.setText(topics[topicNum][index + 1][1]);
                answer2.setText(topics[topicNum][index + 2][1]);
                answer3.setText(topics[topicNum][index + 3][1]);
                answer4.setText(topics[topicNum][index][1]);
            } else if (rand > 2 && rand < 7) {
                answer1.setText(topics[topicNum][index][1]);
                answer2.setText(topics[topicNum][index + 2][1]);
                answer3.setText(topics[topicNum][index + 3][1]);
                answer4.setText(topics[topicNum][index + 1][1]);
            } else if (rand > 6 && rand < 9) {
                answer1.setText(topics[topicNum][index + 1][1]);
                answer2.setText(topics[topicNum][index][1]);
                answer3.setText(topics[topicNum][index + 3][1]);
                answer4.setText(topics[topicNum][index + 2][1]);
            } else {
                answer1.setText(topics[topicNum][index + 1][1]);
                answer2.setText(topics[topicNum][index + 3][1]);
                answer3.setText(topics[topicNum][index][1]);
                answer4.setText(topics[topicNum][index + 2][1]);
            }
        }
    }

    /**
     * Each row is {question, answer}. The arrays are instance fields, so the swaps in onCreate
     * change only this activity's copies.
     */
    public String[][] commonPhrases = new String[][]{
            {"Да", "имо"},
            {"Нет", "нон"},
            {"Пожалуйста", "горо"},
            {"Пока", "квамдио"},
            {"Хорошо", "ректе"},
            {"Так себе", "тантиум"},
            {"Один билет до", "унус шедула"},
            {"Вход", "адитус"},
            {"Выход", "екситус"}
    };
    public String[][] greetings = new String[][]{
            {"Здравствуй!", "сальвэ"},
            {"Привет!", "авэ"},
            {"Добро пожаловать!", "ад'вэнтум 'туум 'гратулёр"},
            {"Приветствую тебя!", "тэ са'люто"},
            {"Приветствую вас!", "вос са'люто"},
            {"Будь здоров!", "кура ут 'валеас"},
            {"Доброго здоровья!", "сальвус сис"},
            {"Спокойной ночи", "ноктэм 'тиби 'пляцидам 'прэкор"},
            {"До свидания!", "вале"},
            {"Прощай!", "вале"},
            {"Прощайте!", "ва'летэ"},
            {"Всего хорошего!", "оптимэ 'тиби э'вэниант 'омниа"},
            {"Счастливого пути!", "бэнэ 'амбуля"},
            {"Приятного отдыха!", "кви'этэм ю'кундам '"},
            {"Чувствуй себя хорошо!", "бэлле тэ 'хабэас"},
            {"Чувствуйте себя хорошо!", "бэлле вос хабэ'атис"},
            {"Приятного развлечения!", "мультас волюп'татэс 'опто"}
    };
    public String[][] hotelWords = new String[][]{
            {"Паспорт", "диплома"},
            {"Комната", "села"},
            {"Гостиница", "деверсориум"},
            {"Номер", "нумерус"},
            {"Кровать", "лецтуло"},
            {"Горячая вода", "цалида аqуа"},
            {"Холодная вода", "фригус аqуа"},
            {"Чистое белье", "синдоне мунда"},
            {"Где здесь туалет", "иби какаториум"}
    };
    public String[][] shoppingWords = new String[][]{
            {"Магазин", "сцоре"},
            {"Открыто", "вулго"},
            {"Закрыть", "пропе"},
            {"Купить", "бай"},
            {"Деньги", "пецуниа"},
            {"Сдача", "дедитионем"},
            {"Сколько стоит?", "qуанта ест?"}
    };
    public String[][] transportWords = new String[][]{
            {"Машина", "мачиина"},
            {"Такси", "таксиреада"},
            {"Стоянка", "стабулум"},
            {"Остановка", "мора"},
            {"Поезд", "стичус"},
            {"Самолет", "вивамус"},
            {"Сколько стоит билет?", "кви шедула"},
            {"Теплоход", "мотрициум навис"}

    };
    public String[][] emergencyWords = new String[][]{
            {"Полиция", "дисциплина"},
            {"Пожар", "игнис"},
            {"Драка", "пугна"},
            {"Больница", "нососомиум"},
            {"Растяжение", "интентус"},
            {"Доктор", "медикус"},
            {"Аптека", "бибендум"}
    };
    public String[][] restaurantWords = new String[][]{
            {"Официант", "дапиер"},
            {"Чай / кофе", "потио / коффе"},
            {"Растворимый кофе", "соффе"},
            {"Суп", "сорбитио"},
            {"Салат", "актука"},
            {"Жареный", "асус"},
            {"Пиво", "зутум"},
            {"Вино", "винум"}

    };
    public String[][] foodWords = new String[][]{
            {"Хлеб", "анона"},
            {"Вода", "аква"},
            {"Свежий выжатый сок", "ликвамен"},
            {"Сахар / соль", "сокхорон /"},
            {"Молоко", "мулктра"},
            {"Рыба", "пискатус"},
            {"Курица", "галлина"},
            {"Баранина", "каро"},
            {"Говядина", "каро"},
            {"Картофель", "потата"},
            {"Чечевица", "ервиум"},
            {"Лук", "цепа"},
            {"Чеснок", "скородон"},
            {"Виноград", "винум"}
    };

    public String[][] numberWords = new String[][]{
            {"Ноль", "нулла"},
            {"Один", "унус"},
            {"Два", "дуо"},
            {"Три", "трэс"},
            {"Четыре", "кваттуор"},
            {"Пять", "квинквэ"},
            {"Шесть", "сэкс"},
            {"Семь", "сэптэм"},
            {"Восемь", "окто"},
            {"Девять", "новэм"}
    };
    /**
     * Seven rows, the smallest size that the swap indices and the distractor ranges in
     * showQuestion allow.
     */
    public String[][] weekdayWords = new String[][]{
            {"Понедельник", "диес лунае"},
            {"Вторник", "мартис"},
            {"Среда", "мерцурии"},
            {"Четверг", "иовис"},
            {"Пятница", "венерис"},
            {"Суббота", "сатурни"},
            {"Воскресенье", "солис"}
    };
    /**
     * Declared after the lists because field initializers run in textual order; if it were placed
     * earlier, it would hold nulls. A topic's position here is its topicNum, so 3 is
     * shoppingWords. Topics range from 7 to 17 rows.
     */
    public String[][][] topics = new String[][][]{
            commonPhrases,
            greetings,
            hotelWords,
            shoppingWords,
            transportWords,
            emergencyWords,
            restaurantWords,
            foodWords,
            numberWords,
            weekdayWords
    };
}
