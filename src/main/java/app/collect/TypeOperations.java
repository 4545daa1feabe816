/*
 * Declares, with no default bodies, the queries and conversions a type checker must supply over
 * the marker interfaces. These include boolean tests on types, constructors and parameters;
 * conversions from markers to concrete types such as DefaultKotlinType, KotlinType2, SimpleType
 * and FlexibleType; indexed access to arguments and parameters; and void hooks. All state lives in
 * implementations, and the interface fixes no call order. Nothing here checks indexes or nulls, or
 * the element types of the raw List, Collection and ArrayList it uses.
 */
package app.collect;

import types.ValueParameter;
import types.DefaultKotlinType;
import types.KotlinType2;
import types.SimpleType;
import types.FlexibleType;
import types.TypeBound;
import types.TypeNode;
import types.TypeOwner;

import checker.SimpleTypeInfo;
import checker.SpecialTypeInfo;

import model.ParameterSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Operations over the type markers of this package
public interface TypeOperations {
    public abstract boolean checkSimpleType(SimpleTypeMarker type);

    /**
     * Yields an int for a constructor; parameterAt(constructor, index) takes the same constructor,
     * but this interface enforces no relation between the two, so range checks belong to
     * implementations.
     */
    public abstract int parameterCount(ConstructorMarker constructor);

    public abstract DefaultKotlinType defaultTypeOfWrapped(WrappedTypeMarker type);

    public abstract SpecialTypeInfo specialTypeInfo(SpecialTypeMarker type);

    public abstract boolean checkConstructor(ConstructorMarker constructor);

    public abstract boolean checkParameter(ValueParameter parameter);

    public abstract List listOfType(TypeMarker type);

    /**
     * The parameter comes first and the constructor second, unlike sameConstructor, which takes
     * two constructors.
     */
    public abstract boolean parameterMatchesConstructor(ParameterMarker parameter, ConstructorMarker constructor);

    public abstract List listOfConstructor(ConstructorMarker constructor);

    public abstract int parameterIndex(ParameterMarker parameter);

    public abstract boolean checkType(TypeMarker type);

    public abstract DefaultKotlinType firstDefaultType(CompositeTypeMarker type);

    public abstract Collection collectionOfSimple(SimpleTypeMarker type);

    public abstract DefaultKotlinType secondDefaultType(CompositeTypeMarker type);

    public abstract int specialTypeCode(SpecialTypeMarker type);

    /**
     * Takes a raw ArrayList, so the compiler checks no element type; an implementation must cast
     * each element itself and decide what an empty list yields.
     */
    public abstract KotlinType2 combine(ArrayList types);

    public abstract boolean testSimpleType(SimpleTypeMarker type);

    public abstract boolean probeSimpleType(SimpleTypeMarker type);

    public abstract TypeNode typeNodeOf(TypeMarker type);

    public abstract boolean matchSimpleType(SimpleTypeMarker type);

    public abstract ValueParameter parameterFor(ParameterSource source);

    public abstract DefaultKotlinType defaultTypeOf(TypeMarker type);

    public abstract FlexibleType flexibleTypeOf(TypeMarker type);

    public abstract KotlinType2 kotlinTypeOfSpecial(SpecialTypeMarker type);

    /**
     * Whether this comparison is symmetric or accepts null is left to the implementation, and the
     * same holds for sameSimpleType.
     */
    public abstract boolean sameConstructor(ConstructorMarker first, ConstructorMarker second);

    public abstract boolean checkKotlinType(KotlinType2 type);

    public abstract KotlinType2 kotlinTypeOfParameter(ValueParameter parameter);

    public abstract boolean testType(TypeMarker type);

    public abstract DefaultKotlinType defaultTypeOfSimple(SimpleTypeMarker type);

    public abstract boolean probeType(TypeMarker type);

    public abstract boolean querySimpleType(SimpleTypeMarker type);

    public abstract TypeOwner ownerOfType(TypeMarker type);

    public abstract DefaultKotlinType alternateDefaultType(TypeMarker type);

    /**
     * A void hook: its only effect is on implementation state, as with handleSimpleType and
     * handleType.
     */
    public abstract void processSimpleType(SimpleTypeMarker type);

    public abstract boolean testConstructor(ConstructorMarker constructor);

    public abstract SimpleTypeInfo simpleTypeInfo(SimpleTypeMarker type);

    public abstract int typeArgumentCount(TypeMarker type);

    public abstract boolean checkSpecialType(SpecialTypeMarker type);

    /**
     * The boolean flag is the only input beyond the type, and its meaning is defined by the
     * implementation.
     */
    public abstract DefaultKotlinType adjustSimpleType(SimpleTypeMarker type, boolean flag);

    /**
     * ArgumentList implements ArgumentListMarker, so implementations may receive one here.
     */
    public abstract ValueParameter argumentListItem(ArgumentListMarker list, int index);

    /**
     * Returns the ArgumentListMarker that argumentListSize and argumentListItem accept, so a
     * caller can walk a simple type's arguments by index.
     */
    public abstract ArgumentListMarker argumentListOf(SimpleTypeMarker type);

    public abstract DefaultKotlinType derivedDefaultType(TypeMarker type);

    public abstract SimpleTypeMarker convertSimpleType(SimpleTypeMarker type);

    public abstract boolean probeConstructor(ConstructorMarker constructor);

    public abstract TypeMarker convertType(TypeMarker type);

    public abstract int parameterCode(ValueParameter parameter);

    public abstract KotlinType2 kotlinTypeOf(TypeMarker type);

    public abstract Collection collectionOfConstructor(ConstructorMarker constructor);

    public abstract boolean sameSimpleType(SimpleTypeMarker first, SimpleTypeMarker second);

    public abstract boolean matchConstructor(ConstructorMarker constructor);

    /**
     * The SimpleTypeMarker counterpart of typeArgumentAt; both return a ValueParameter for an int
     * index that this interface leaves unchecked.
     */
    public abstract ValueParameter simpleArgumentAt(SimpleTypeMarker type, int index);

    public abstract void handleSimpleType(SimpleTypeMarker type);

    public abstract SimpleType simpleTypeOf(SimpleTypeMarker type);

    public abstract ValueParameter typeArgumentAt(TypeMarker type, int index);

    public abstract boolean queryConstructor(ConstructorMarker constructor);

    public abstract boolean verifyConstructor(ConstructorMarker constructor);

    public abstract TypeOwner ownerOfSimple(SimpleTypeMarker type);

    public abstract boolean inspectConstructor(ConstructorMarker constructor);

    public abstract TypeBound boundOf(CompositeTypeMarker type);

    /**
     * Produces the SpecialTypeMarker input that specialTypeInfo, specialTypeCode,
     * kotlinTypeOfSpecial, checkSpecialType and testSpecialType require.
     */
    public abstract SpecialTypeMarker specialTypeOf(SimpleTypeMarker type);

    public abstract ParameterMarker parameterAt(ConstructorMarker constructor, int index);

    public abstract int argumentListSize(ArgumentListMarker list);

    public abstract void handleType(TypeMarker type);

    public abstract boolean testSpecialType(SpecialTypeMarker type);

    /**
     * Returns nothing, so any association between the type and the constructor exists only inside
     * the implementation.
     */
    public abstract void linkConstructor(SimpleTypeMarker type, ConstructorMarker constructor);
}
