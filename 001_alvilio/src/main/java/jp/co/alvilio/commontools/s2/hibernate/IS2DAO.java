package jp.co.alvilio.commontools.s2.hibernate;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.transaction.NotSupportedException;
import javax.transaction.SystemException;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.MappingException;
import org.hibernate.Query;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.type.Type;

/**
 * DAO over the current Hibernate session. Wrapped runtime errors surface as HibernateException;
 * "Simple" variants skip the flush.
 */
public interface IS2DAO extends Serializable{


	/**
	 * ドメインクラスをロードします。
	 * @param omClass DAOで扱うドメインクラス
	 * @param ovalue キー値
	 * @return 検索されたオブジェクト
	 */
	Object load(Class omClass, Serializable ovalue) throws HibernateException;

	/**
	 * Criteriaを返します。
	 * Factory的な使い方するメソッドです。
	 * @param persistentClass DAOで扱うドメインクラス
	 * @return Criteria
	 */
	Criteria createCriteria(Class persistentClass);

	/**
	 * Criteriaに対しソート条件を設定します。
	 * 単一キー/複合キー対応。複合キーの場合キーの各項目の順にソート条件が追加されます。
	 * @param cr ソート条件を設定するCriteria
	 * @return 引数の内容とソート順を追加したCriteria
	 */
	Criteria sortByKey(Criteria cr) throws HibernateException;

	/**
	 * DBとの接続を返します。
	 * @return 接続
	 */
	Connection getConnection() throws HibernateException;

	/**
	 * ドメインクラスをロックします。
	 * @param object ロック対象のドメインクラス
	 * @param lockMode ロックモード(ドメインクラス参照)
	 */
	void lock(Object object, LockMode lockMode) throws HibernateException;

	/**
	 * ドメインクラスをロックして返します。
	 * セッションに同じキーの別オブジェクトがある場合は、キー値でロードしたものを返します。
	 * @param object ロック対象のドメインクラス
	 * @param lockMode ロックモード(ドメインクラス参照)
	 * @return ロックしたドメインクラス
	 */
	Object lockGet(Object object, LockMode lockMode) throws HibernateException;

	/**
	 * ドメインクラスを削除します。
	 * @param object 対象のドメインクラス
	 */
	void delete(Object object) throws HibernateException;

	/**
	 * ロック・リフレッシュ・フラッシュを行わずにドメインクラスを削除します。
	 * @param object 対象のドメインクラス
	 */
	void deleteSimple(Object object) throws HibernateException;

	/**
	 * 新しくドメインクラスを登録します。
	 * @param object 対象のドメインクラス
	 */
	Serializable save(Object object) throws HibernateException;

	/**
	 * ドメインクラスを登録または更新します。
	 * 既にキー値がセットされている場合、更新SQLが呼ばれます。
	 * @param object 対象のドメインクラス
	 */
	void saveOrUpdate(Object object) throws HibernateException;

	/**
	 * ドメインクラスを更新します。
	 * @param object 対象のドメインクラス
	 */
	void update(Object object) throws HibernateException;

	/**
	 * 指定のクラスのキー項目名を返します。
	 * @param persistentClass 設定をチェックするドメインクラスのクラス情報
	 */
	String getKeyName(Class persistentClass);

	/**
	 * Prepares the session before use; BaseS2DAO only fetches it.
	 */
	void init();

	/**
	 * HQLで検索を行います。
	 * @param query 検索文
	 * @param value パラメータ値
	 * @param type パラメータ型
	 * @return 検索結果のリスト
	 */
	List find(String query, Object value, Type type) throws HibernateException;

	/**
	 * HQLで検索を行います。
	 * @param query 検索文
	 * @param values パラメータ値の配列
	 * @param types パラメータ型の配列
	 * @return 検索結果のリスト
	 */
	List find(String query, Object[] values, Type[] types)throws HibernateException;

	/**
	 * HQLで検索を行います。
	 * @param query 検索文
	 * @return 検索結果のリスト
	 */
	List find(String query)throws HibernateException ;

	/**
	 * セッションのキャッシュをクリアします。
	 */
	void clear();

	/**
	 * 最新の状態にドメインモデルを更新します。
	 * @param object 最新にするドメインクラス
	 */
	void refresh(Object object) throws HibernateException;

	/**
	 * propを指定することにより、ドメインオブジェクトのプロパティの型を特定し、
	 * valueをその型に変換して返します。
	 * java.util.Dateの場合、数字8桁はyyyyMMdd、数字6桁はyyMMddとして変換します。
	 * 「.」区切りで階層構造のプロパティを指定できます。
	 * 例:convert(Persnonal.class,"address.country.language", "日本語");
	 * @param c 指定のドメインクラス
	 * @param prop 指定のproperty
	 * @param value 変換する値
	 * @return 変換後の値
	 */
	Object convert(Class c, String prop, String value)
	throws IllegalAccessException, InvocationTargetException, InstantiationException, NoSuchMethodException ;


	/**
	 * Filter用Transaction開始メソッド。
	 * @throws SystemException
	 * @throws NotSupportedException
	 */
	public boolean beginRequiredTx() throws SystemException, NotSupportedException;

	/**
	 * Filter用Transaction終了メソッド。
	 * このメソッドを呼ぶと通常コミットされます。
	 * @throws Exception
	 */
	public void endRequiredTx(boolean began) throws Exception;


	/**
	 * 指定のsequenceの次の値を取得します。
	 * @param seqName sequence名
	 * @return 次の値
	 * @throws MappingException
	 * @throws HibernateException
	 * @throws SQLException
	 */
	int getNextVal(String seqName) throws MappingException, HibernateException, SQLException;

	/**
	 * フラッシュを行わずにドメインクラスを登録します。
	 * @param object
	 * @throws HibernateException
	 */
	Serializable saveSimple(Object object) throws HibernateException;

	/**
	 * フラッシュ
	 */
	void flush() throws HibernateException;


	/**
	 * Updates without flushing; the UPDATE is sent at the next flush.
	 */
	void updateSimple(Object object) throws HibernateException;

	/**
	 * Saves or updates without flushing.
	 */
	void saveOrUpdateSimple(Object object) throws HibernateException;

	/**
	 * Creates an HQL query on the current session.
	 */
	Query createQuery(String queryString) throws HibernateException;

	/**
	 * Evict an object.
	 */
	void evict(Object object) throws HibernateException;

	/**
	 * 指定したクラスのクラスメタデータを取得します。<br>
	 * @param clazz 取得するモデルのクラス
	 * @return クラスメタデータ（取得できない場合は<code>null</code>）
	 * @throws HibernateException
	 */
	ClassMetadata getClassMetadata(Class clazz)
		throws HibernateException;
}
