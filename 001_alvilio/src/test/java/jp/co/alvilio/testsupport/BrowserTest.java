package jp.co.alvilio.testsupport;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.openqa.selenium.By;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Base of the end-to-end tests: Debian's headless Chromium, driven through chromedriver, on the
 * war that the build serves (system property app.url), with test data put into an empty
 * database first.
 */
public abstract class BrowserTest {

	protected static WebDriver driver;

	/** Where the browser saves what it downloads. */
	protected static final File DOWNLOADS = new File("target/downloads");

	/** Signs in through the stand-in realm: a line of src/main/jetty/users.properties. */
	protected static final String USER = "yamada";
	protected static final String PASSWORD = "yamada";

	@BeforeClass
	public static void startBrowser() throws Exception {
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
				"--disable-background-networking", "--disable-component-update", "--disable-sync",
				"--no-first-run", "--window-size=1280,900",
				"--user-data-dir=" + Files.createTempDirectory("chromium").toString());
		options.setExperimentalOption("prefs",
				java.util.Collections.singletonMap("download.default_directory", DOWNLOADS.getAbsolutePath()));
		ChromeDriverService service = new ChromeDriverService.Builder()
				.usingDriverExecutable(new File("/usr/bin/chromedriver")).build();
		driver = new ChromeDriver(service, options);
	}

	@AfterClass
	public static void stopBrowser() {
		if (driver != null) {
			driver.quit();
			driver = null;
		}
	}

	@Before
	public void emptyDatabase() {
		TestDb.ensureSchema();
		TestDb.clean();
	}

	/** Opens the start page, signed in by the credentials in its URL, and waits for the START menu. */
	protected void open() {
		driver.get(appUrl().replace("://", "://" + USER + ":" + PASSWORD + "@"));
		waitText("START");
	}

	protected static String appUrl() {
		return System.getProperty("app.url", "http://localhost:18080/");
	}

	/** The Authorization header of USER with the given password, for a request of the test's own. */
	protected static String basicAuth(String password) {
		return "Basic " + Base64.getEncoder().encodeToString((USER + ":" + password).getBytes());
	}

	/** Waits until an element whose own text is the given text is shown, and returns it. */
	protected WebElement waitText(String text) {
		return new WebDriverWait(driver, Duration.ofSeconds(15)).until(
				ExpectedConditions.visibilityOfElementLocated(byText(text)));
	}

	/** Clicks the shown element whose own text is the given text. */
	protected void click(String text) {
		waitText(text);
		for (WebElement e : driver.findElements(byText(text))) {
			if (e.isDisplayed()) {
				e.click();
				return;
			}
		}
	}

	/** The texts of the shown grid rows (GXT grid cells), a row per element. */
	protected List<String> gridRows() {
		return driver.findElements(By.cssSelector(".x-grid3-row")).stream()
				.filter(WebElement::isDisplayed).map(WebElement::getText)
				.collect(java.util.stream.Collectors.toList());
	}

	/** Keeps a screenshot under target/screenshots, to look at. */
	protected void screenshot(String name) throws Exception {
		File dir = new File("target/screenshots");
		dir.mkdirs();
		File shot = ((TakesScreenshot) driver).getScreenshotAs(OutputType.FILE);
		Files.copy(shot.toPath(), new File(dir, name + ".png").toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}

	protected static By byText(String text) {
		// GXT labels may pad with ideographic spaces (U+3000): they count as spaces here.
		return By.xpath("//*[normalize-space(translate(text(), '\u3000', ' '))='" + text + "']");
	}
}
