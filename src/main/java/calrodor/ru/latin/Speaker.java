/*
 * Shows the phrase list for one topic of a Latin phrasebook screen, with a line for the best test
 * score, a banner ad and an interstitial ad. onCreate does all the work: it starts the ad SDK and
 * requests the interstitial, whose load listener uses a counter file to decide whether to show it.
 * It then loads the banner, reads the topic index and score from the launching intent, picks
 * normal or large styles by screen width, and builds one row per phrase from topicTables. The
 * style fields must be set before the row loop, and topicNum must be set before any lookup into
 * topicTables. The buttons lead back home or on to the test for the same topic.
 */
package calrodor.ru.latin;

import a.b.c.h;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class Speaker extends h {
    /**
     * Each table row is a pair: index 0 is shown as the original phrase and index 1 as its
     * translation. The row loop and the result line use only the row count and these two slots, so
     * rows can be added as long as each keeps both entries.
     */
    public String[][] commonPhrases = {
            {"Да", "имо"},
            {"Нет", "нон"},
            {"Пожалуйста", "горо"},
            {"Пока", "квамдио"},
            {"Хорошо", "ректе"},
            {"Так себе", "тантиум"},
            {"Один билет до", "унус шедула"},
            {"Вход", "адитус"},
            {"Выход", "екситус"}
    }, greetings = {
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
    }, hotelWords = {
            {"Паспорт", "диплома"},
            {"Комната", "села"},
            {"Гостиница", "деверсориум"},
            {"Номер", "нумерус"},
            {"Кровать", "лецтуло"},
            {"Горячая вода", "цалида аqуа"},
            {"Холодная вода", "фригус аqуа"},
            {"Чистое белье", "синдоне мунда"},
            {"Где здесь туалет", "иби какаториум"}
    }, shoppingWords = {
            {"Магазин", "сцоре"},
            {"Открыто", "вулго"},
            {"Закрыть", "пропе"},
            {"Купить", "бай"},
            {"Деньги", "пецуниа"},
            {"Сдача", "дедитионем"},
            {"Сколько стоит?", "qуанта ест?"}
    }, transportWords = {
            {"Машина", "мачиина"},
            {"Такси", "таксиреада"},
            {"Стоянка", "стабулум"},
            {"Остановка", "мора"},
            {"Поезд", "стичус"},
            {"Самолет", "вивамус"},
            {"Сколько стоит билет?", "кви шедула"},
            {"Теплоход", "мотрициум навис"}
    }, emergencyWords = {
            {"Полиция", "дисциплина"},
            {"Пожар", "игнис"},
            {"Драка", "пугна"},
            {"Больница", "нососомиум"},
            {"Растяжение", "интентус"},
            {"Доктор", "медикус"},
            {"Аптека", "бибендум"}
    }, restaurantWords = {
            {"Официант", "дапиер"},
            {"Чай / кофе", "потио / коффе"},
            {"Растворимый кофе", "соффе"},
            {"Суп", "сорбитио"},
            {"Салат", "актука"},
            {"Жареный", "асус"},
            {"Пиво", "зутум"},
            {"Вино", "винум"}
    }, foodWords = {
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
    }, numberWords = {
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
    }, weekdayWords = {
            {"Понедельник", "диес лунае"},
            {"Вторник", "мартис"},
            {"Среда", "мерцурии"},
            {"Четверг", "иовис"},
            {"Пятница", "венерис"},
            {"Суббота", "сатурни"},
            {"Воскресенье", "солис"}
    };
    /**
     * Field initializers run in textual order, so every table above already exists when this array
     * is built. A topic's number is its position here, from 0 for commonPhrases to 9 for
     * weekdayWords, and that is the value the intent extra topicNum must hold.
     */
    public String[][][] topicTables = {commonPhrases, greetings, hotelWords, shoppingWords, transportWords, emergencyWords, restaurantWords, foodWords, numberWords, weekdayWords};

    /**
     * Created and loaded in onCreate, but shown only from its own load callback, never directly
     * from onCreate.
     */
    public InterstitialAd interstitialAd;
    /**
     * Copy of the number kept in count_open_ads_file.txt; it is used only inside onAdLoaded, where
     * it is read, possibly reset, incremented and written back.
     */
    public int adShowCount;

    /**
     * Both are read from the launching intent in onCreate; topicResult is the best score for the
     * topic, counted in phrases rather than percent.
     */
    public int topicNum = 0,
       topicResult = 0;

    /**
     * Style resource ids for the generated rows; they are chosen once in onCreate from the screen
     * width and then applied to every row.
     */
    public int wordBlockStyle,
        numberStyle,
        originalWordStyle,
        translateWordStyle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker);
        // Initialize Mobile Ads SDK.
        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
                // The Mobile Ads SDK has been initialized.
            }
        });
        // Create the interstitial ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setBlockId("YOUR_INTERSTITIAL_BLOCK_ID");


        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Listen for interstitial ad events.
        interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener(){
            // Shows the ad on every third load; the counter is kept in a file.
            @Override
            public void onAdLoaded() {
                // Traced from a fresh install: there is no file yet, so opening it throws, and the
                // catch shows the ad and stores 1. The next load reads 1, stores 2 and shows
                // nothing. The load after that reads 2, shows the ad, resets to 0 and stores 1.
                // The ad therefore appears on the first load and then on every second load.
                try {
                    FileInputStream fin = openFileInput("count_open_ads_file.txt");
                    // available() sizes the buffer to the whole small file, so the text read is
                    // the full stored number.
                    byte[] bytes = new byte[fin.available()];
                    fin.read(bytes);
                    fin.close();
                    // Any parse failure, such as an empty or damaged file, also lands in the outer
                    // catch, which restarts the cycle at 1 with the ad shown.
                    adShowCount = Integer.parseInt(new String(bytes));
                    if (adShowCount == 2) {
                        interstitialAd.show();
                        adShowCount = 0;
                    }
                    // Incrementing after the reset keeps the stored value at 1 or 2, never 0, so
                    // the check above sees 2 on alternate loads.
                    adShowCount++;
                    try {
                        FileOutputStream fos = openFileOutput("count_open_ads_file.txt", MODE_PRIVATE);
                        fos.write(Integer.toString(adShowCount).getBytes());
                        fos.close();
                    }
                    catch(IOException e) { e.printStackTrace();}

                } catch (Exception e) {
                    // Reached when the file is missing or unreadable; writing 1 creates the file,
                    // so later loads take the counting path.
                    try {
                        interstitialAd.show();
                        adShowCount = 1;
                        FileOutputStream fos = openFileOutput("count_open_ads_file.txt", MODE_PRIVATE);
                        fos.write(Integer.toString(adShowCount).getBytes());
                        fos.close();
                    }
                    catch(IOException ex) { ex.printStackTrace();}
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
            }

            @Override
            public void onAdShown () {
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }
        });
        // One load is requested per onCreate, so each opening of this screen advances the counter
        // at most once, and only if the ad actually loads.
        interstitialAd.loadAd(adRequest);

        BannerAdEventListener bannerAdEventListener = new BannerAdEventListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }
        };

        BannerAdView bannerAdView = findViewById(R.id.banner_ad_view);
        bannerAdView.setBlockId("YOUR_BANNER_BLOCK_ID");
        bannerAdView.setAdSize(AdSize.stickySize(-1));
        AdRequest bannerAdRequest = new AdRequest.Builder()
                .build();

        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        bannerAdView.loadAd(bannerAdRequest);

        Intent intent = getIntent();

        // Missing extras default to 0, which opens the first topic with a score of zero.
        topicNum = intent.getIntExtra("topicNum", 0);
        topicResult = intent.getIntExtra("topicResult", 0);

        // The size is in pixels, so the 1600 threshold below compares raw pixel width, not
        // density-independent units.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        wordBlockStyle = R.style.scroll_words_block_speaker;
        numberStyle = R.style.scroll_number_word;
        originalWordStyle = R.style.scroll_word_original;
        translateWordStyle = R.style.scroll_word_translate;

        if(width >= 1600){
            wordBlockStyle = R.style.scroll_words_block_speaker_large;
            numberStyle = R.style.scroll_number_word_large;
            originalWordStyle = R.style.scroll_word_original_large;
            translateWordStyle = R.style.scroll_word_translate_large;
        }

        findViewById(R.id.backHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new home activity; this one is not finished, so it stays on the back
                // stack.
                Intent intent = new Intent(Speaker.this, MainActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Speaker.this, TestingActivity.class);
                // Only the topic index is passed to the test; this screen reads the score solely
                // from its own intent.
                intent.putExtra("topicNum", topicNum);
                startActivity(intent);
            }
        });

        LinearLayout wordsLayout = findViewById(R.id.word_list);


        // A topicNum outside 0..9 makes this lookup throw ArrayIndexOutOfBoundsException, and the
        // screen fails to open.
        for(int i = 0; i < topicTables[topicNum].length; i++) {
            // The row layout is created through a context themed with wordBlockStyle, so that
            // style reaches the row through its theme rather than through a setter.
            Context wordBlockContext = new ContextThemeWrapper(Speaker.this, wordBlockStyle);
            LinearLayout wordBlockLayout = new LinearLayout(wordBlockContext);

            LinearLayout.LayoutParams wordBlockLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Converts a 15 dp bottom gap to pixels and adds 0.5 to round: a density of 2.0 gives
            // 30.5, cast to 30 px, and a density of 1.5 gives 23 px.
            wordBlockLayoutParams.setMargins(0,0,0, (int)(15 * getResources().getDisplayMetrics().density + 0.5f));


            TextView scrollNumberTextView = new TextView(this);
            TextView scrollWordOriginalTextView = new TextView(this);
            TextView scrollWordTranslateTextView = new TextView(this);

            // Numbers are 1-based for display, so row index 0 is shown as #1.
            scrollNumberTextView.setText('#' + String.valueOf(i + 1));
            scrollWordOriginalTextView.setText(topicTables[topicNum][i][0]);
            scrollWordTranslateTextView.setText(topicTables[topicNum][i][1]);

            // The two-argument setTextAppearance is used here, which takes the Context explicitly
            // along with the style id.
            scrollNumberTextView.setTextAppearance(this, numberStyle);
            scrollWordOriginalTextView.setTextAppearance(this, originalWordStyle);
            scrollWordTranslateTextView.setTextAppearance(this, translateWordStyle);

            wordBlockLayout.addView(scrollNumberTextView);
            wordBlockLayout.addView(scrollWordOriginalTextView);
            wordBlockLayout.addView(scrollWordTranslateTextView);

            wordsLayout.addView(wordBlockLayout, wordBlockLayoutParams);
       }

        // Worked example: 7 correct out of 9 phrases gives 77.78, which ceil raises to 78, so
        // partial scores are rounded up rather than to the nearest whole number.
        double percentageResult = Math.ceil((double) topicResult/(topicTables[topicNum].length) * 100);
        // The pattern has no decimal places, so the value, already a whole number, is printed
        // without a fraction, as 78 rather than 78.0.
        String percentage = new DecimalFormat("##").format(percentageResult);
        TextView best_result_topic = findViewById(R.id.result_topic_test);
        String result;
        // Equality with the row count selects the completed message. Any lower score shows the
        // best-result line, for 7 of 9 reading the best-result string, then 7, the count string, 9
        // and (78%).
        if(topicResult == topicTables[topicNum].length) {
            result = getResources().getString(R.string.complete_result);
        }
        else{
            result = getResources().getString(R.string.best_result) + ": "
                    + topicResult + " " + getResources().getString(R.string.num_of_count) + " " + topicTables[topicNum].length
                    + " (" + percentage + "%)";
        }
        best_result_topic.setText(result);
    }
}
