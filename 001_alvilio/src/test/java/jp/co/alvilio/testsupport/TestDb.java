package jp.co.alvilio.testsupport;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.cfg.Configuration;
import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Test data in PostgreSQL: the schema as the application makes it (Hibernate, from the project's
 * mappings), and plain JDBC with parameters to put rows in and read them.
 */
public final class TestDb {

	/** The tables, children first, so deleting in this order keeps the foreign keys. */
	private static final String[] TABLES = { "tsupdate", "thupdate", "thistory", "toupdate", "torder",
			"tacontrol", "role", "tlogon", "temployee", "tcustomer", "tgroup", "tfunction", "toutside",
			"tpaper", "tplate", "tprogress", "tsize", "tbind" };

	private static boolean schema;

	private TestDb() {
	}

	/**
	 * Once: the tables made anew from the mappings (Hibernate's schema update adds tables and
	 * columns but changes no column type), then the container started.
	 */
	public static synchronized void ensureSchema() {
		if (!schema) {
			new SchemaExport(new Configuration().configure()).create(false, true);
			SingletonS2ContainerFactory.init();
			schema = true;
		}
	}

	/** Deletes every row of the application's tables. */
	public static void clean() {
		for (String t : TABLES) {
			exec("delete from " + t);
		}
	}

	public static Connection connect() throws SQLException {
		return DriverManager.getConnection(
				System.getProperty("hibernate.connection.url", "jdbc:postgresql://localhost:5432/ontimer"),
				"ontimer", "ontimer");
	}

	/** Runs one statement with the given parameters and returns the updated row count. */
	public static int exec(String sql, Object... params) {
		try (Connection c = connect(); PreparedStatement ps = prepare(c, sql, params)) {
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	/** Runs a query with the given parameters; each row is an Object[] of its columns. */
	public static List<Object[]> query(String sql, Object... params) {
		try (Connection c = connect(); PreparedStatement ps = prepare(c, sql, params);
				ResultSet rs = ps.executeQuery()) {
			List<Object[]> rows = new ArrayList<Object[]>();
			int n = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				Object[] row = new Object[n];
				for (int i = 0; i < n; i++) {
					row[i] = rs.getObject(i + 1);
				}
				rows.add(row);
			}
			return rows;
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
	}

	private static PreparedStatement prepare(Connection c, String sql, Object... params) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}
}
