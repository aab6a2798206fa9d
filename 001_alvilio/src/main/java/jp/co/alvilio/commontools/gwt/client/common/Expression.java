/*
 * Static factory for query restrictions: each method wraps a method name of
 * org.hibernate.criterion.Expression and its arguments in an RPCMethod, ready to add to a
 * Criteria. makeMethod builds every argument list. and, or and not take RPCMethod arguments, so
 * restrictions nest. Only MatchMode is IsSerializable here, and Expression has a private
 * constructor that nothing calls.
 */
package jp.co.alvilio.commontools.gwt.client.common;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.List;

public class Expression {

    /**
     * Match mode carried as an int code from 0 to 3; the no-arg constructor serves GWT
     * serialization, so compare codes via getMode.
     */
    public static class MatchMode
    implements IsSerializable {
        int mode;

        public MatchMode() {
        }

        public static final MatchMode EXACT = new MatchMode(0);
        public static final MatchMode START = new MatchMode(1);
        public static final MatchMode END = new MatchMode(2);
        public static final MatchMode ANYWHERE = new MatchMode(3);

        private MatchMode(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }

    private Expression() {

    }

    private static RPCMethod makeMethod(
            String methodName
      , Object propertyName
      , Object value
      , Object otherValue) {

        // The property name is always first, and a null value or otherValue is left out, so the
        // list length varies: eq("age", 5) gives ["age", 5], isNull("x") gives ["x"], between("a",
        // 1, 9) gives ["a", 1, 9]. An eq with a null value also yields just ["age"].
        List l = new ArrayList();
        l.add(propertyName);
        if(value != null) {
           l.add(value);
        }
        if(otherValue != null) {
           l.add(otherValue);
        }

        return new RPCMethod("org.hibernate.criterion.Expression", methodName, l);
    }

    public static RPCMethod eq(String propertyName, Object value) {
       return makeMethod("eq", propertyName, value, null);
    }

    public static RPCMethod like(String propertyName, Object value) {
        return makeMethod("like", propertyName, value, null);
    }

    /**
     * The MatchMode object goes third in the argument list, after the value.
     */
    public static RPCMethod like(String propertyName, String value, MatchMode matchMode) {
        return makeMethod("like", propertyName, value, matchMode);
    }

    public static RPCMethod ilike(String propertyName, String value, MatchMode matchMode) {
        return makeMethod("ilike", propertyName, value, matchMode);
    }

    public static RPCMethod ilike(String propertyName, Object value) {
        return makeMethod("ilike", propertyName, value, null);
    }

    public static RPCMethod gt(String propertyName, Object value) {
        return makeMethod("gt", propertyName, value, null);
    }

    public static RPCMethod lt(String propertyName, Object value) {
        return makeMethod("lt", propertyName, value, null);
    }

    public static RPCMethod le(String propertyName, Object value) {
        return makeMethod("le", propertyName, value, null);
    }

    public static RPCMethod ge(String propertyName, Object value) {
        return makeMethod("ge", propertyName, value, null);
    }

    public static RPCMethod between(String propertyName, Object lo, Object hi) {
        return makeMethod("between", propertyName, lo, hi);
    }

    /**
     * The whole array is one list element, so the list is [propertyName, values].
     */
    public static RPCMethod in(String propertyName, Object[] values) {
        return makeMethod("in", propertyName, values, null);
    }

    public static RPCMethod isNull(String propertyName) {
        return makeMethod("isNull", propertyName, null, null);
    }

    public static RPCMethod eqProperty(String propertyName, String otherPropertyName) {
        return makeMethod("eqProperty", propertyName, otherPropertyName, null);
    }

    public static RPCMethod ltProperty(String propertyName, String otherPropertyName) {
        return makeMethod("ltProperty", propertyName, otherPropertyName, null);
    }

    public static RPCMethod leProperty(String propertyName, String otherPropertyName) {
        return makeMethod("leProperty", propertyName, otherPropertyName, null);
    }

    public static RPCMethod isNotNull(String propertyName) {
        return makeMethod("isNotNull", propertyName, null, null);
    }

    /**
     * Both operands sit in the list as RPCMethod objects, so nested restrictions travel as a tree.
     */
    public static RPCMethod and(RPCMethod lhs, RPCMethod rhs) {
        return makeMethod("and", lhs, rhs, null);
    }

    public static RPCMethod or(RPCMethod lhs, RPCMethod rhs) {
        return makeMethod("or", lhs, rhs, null);
    }

    public static RPCMethod not(RPCMethod expression) {
        return makeMethod("not", expression, null, null);
    }
}
