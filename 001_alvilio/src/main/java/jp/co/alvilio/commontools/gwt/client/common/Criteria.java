/*
 * Builds a serializable query description on the client: RPCMethod restrictions, an order list,
 * paging and fetch limits, and nested sub-criteria keyed by association path. Lists and maps are
 * created on first add, so their getters return null until something is added. Sub-criteria come
 * from makeSubCriteria, which reuses one child per path and records each path once, in first-use
 * order, in paths.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Criteria implements IsSerializable {
    /**
     * Fetch mode carried as an int code (0, 1 or 2); the public no-arg constructor serves GWT
     * serialization, and a deserialized value is a new instance, so compare with getMode rather
     * than ==.
     */
    public static class FetchMode
       implements IsSerializable {
       int mode;

       public FetchMode() {
           
       }

       public static final FetchMode DEFAULT = new FetchMode(0);
       public static final FetchMode LAZY = new FetchMode(1);
       public static final FetchMode EAGER = new FetchMode(2);

       private FetchMode(int mode) {
           this.mode = mode;
       }

       public int getMode() {
         return mode;
       }
    }

    private List<RPCMethod> criterions;
    private List<Order> orderList;
    private Map<String,Criteria> subCriterias;
    /**
     * -1 marks maxResults, firstResult and fetchSize as unset.
     */
    private int maxResults = -1;
    private int firstResult = -1;
    private int fetchSize = -1;
    private String className;
    private String gwtEngineName;
    private String alias;
    private FetchMode fetchMode;
    private Map converterPropMap;
    private List<String> paths;

    public Criteria() {
    	
    }

    public Criteria(String className) {
       this.className = className;
    }

    /**
     * Restrictions accumulate in call order, and returning this allows chaining.
     */
    public Criteria add(RPCMethod method) {
       if(criterions == null) {
          criterions = new ArrayList<RPCMethod>();
       }
       criterions.add(method);
       return this;
    }

    public Criteria createCriteria(String associationPath) {
        return makeSubCriteria(associationPath);
    }

    /**
     * subCriterias and paths are created together here, so setSubCriterias and setPaths must be
     * kept in step, or contains below meets a null paths.
     */
    private Criteria makeSubCriteria(String associationPath) {
        if(subCriterias == null) {
          subCriterias = new HashMap<String,Criteria>();
          paths = new ArrayList<String>();
        }
        Criteria crit = subCriterias.get(associationPath);
        if(crit == null) {
          // A new child inherits this criteria's className; createCriteria("items") called twice
          // returns the same child, and paths holds "items" once.
          crit = new Criteria(className);
          subCriterias.put(associationPath, crit);
        }
        if(! paths.contains(associationPath)) {
          paths.add(associationPath);
        }
        return crit;
     }

     public Criteria addOrder(Order order) {
         if(orderList == null) {
            orderList = new ArrayList<Order>();
         }
         orderList.add(order);
         return this;
     }

     public String getGwtEngineName() {
         return gwtEngineName;
     }

     /**
      * GwtEngineのオブジェクト.getClass().getName()を設定します。
      *   
      * @param gwtEngineName
      */
     public void setGwtEngineName(String gwtEngineName) {
         this.gwtEngineName = gwtEngineName;
     }

     public List<RPCMethod> getCriterions() {
         return criterions;
     }

     public List<Order> getOrderList() {
         return orderList;
     }

     public Map<String,Criteria> getSubCriterias() {
         return subCriterias;
     }

     public String getClassName() {
         return className;
     }

     public void setClassName(String className) {
         this.className = className;
     }

     public String getAlias() {
         return alias;
     }

     public void setAlias(String alias) {
         this.alias = alias;
     }

     public int getMaxResults() {
       return maxResults;
     }

     public void setMaxResults(int maxResult) {
       this.maxResults = maxResult;
     }

     /**
      * Returns the sub-criteria for the path, not this, so further chained calls act on the child.
      */
     public Criteria setFetchMode(String associationPath, FetchMode mode) {
        Criteria crit = makeSubCriteria(associationPath);
        crit.setFetchMode(mode);
        return crit;
     }

     public FetchMode getFetchMode() {
        return fetchMode;
     }

     public void setFetchMode(FetchMode fetchMode) {
        this.fetchMode = fetchMode;
     }

     /**
      * Like setFetchMode(path, mode), this returns the child criteria, which now holds the alias.
      */
     public Criteria createAlias(String associationPath, String alias) {
        Criteria crit = makeSubCriteria(associationPath);
        crit.setAlias(alias);
        return crit;
     }

     public int getFetchSize() {
       return fetchSize;
     }

     public void setFetchSize(int fetchSize) {
       this.fetchSize = fetchSize;
     }

     public int getFirstResult() {
       return firstResult;
     }

     public void setFirstResult(int firstResult) {
       this.firstResult = firstResult;
     }

     public Map<String,Object> getConverterPropMap() {
         return converterPropMap;
     }

     public void setConverterPropMap(Map converterPropMap) {
         this.converterPropMap = converterPropMap;
     }

     /**
      * The first call adopts the caller's map object itself; later calls putAll into it, so that
      * caller's map changes too.
      */
     public void addConverterPropMap(Map<String,Object> converterPropMap) {
        if(this.converterPropMap == null) {
           this.converterPropMap = converterPropMap;
        } else {
           this.converterPropMap.putAll(converterPropMap);
        }
     }
     
     public List<String> getPaths() {
         return paths;
     }

     public void setCriterions(List<RPCMethod> criterions) {
         this.criterions = criterions;
     }

     public void setOrderList(List<Order> orderList) {
         this.orderList = orderList;
     }

     public void setPaths(List<String> paths) {
         this.paths = paths;
     }

     public void setSubCriterias(Map<String,Criteria> subCriterias) {
         this.subCriterias = subCriterias;
     }
  }
