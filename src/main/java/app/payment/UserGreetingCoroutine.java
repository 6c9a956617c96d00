/*
 * Suspend lambda building a UserHeaderState from a UserInfo with a name text, an avatar chosen by
 * gender code and the mobile phone; it never suspends, so invoke returns the state directly.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import spay.sdk.R;
import spay.sdk.domain.model.response.UserInfo;

// Maps user info to the greeting shown in the header
public final class UserGreetingCoroutine extends SuspendLambda implements Function2 {
    public Object userObject;

    public UserGreetingCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserGreetingCoroutine coroutine = new UserGreetingCoroutine(continuation);
        coroutine.userObject = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserGreetingCoroutine) create((UserInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null user info throws at getFirstName, so the flow must emit non-null values.
        UserInfo userInfo = (UserInfo) this.userObject;
        // The name pattern resource receives first and last name as its format arguments, in that
        // order.
        ResourceText resourceText = new ResourceText(R.string.spay_user_name_pattern, sg.p_2.K(new Object[]{
                userInfo.getFirstName(), userInfo.getLastName()}));
        // Gender code 1 picks the male avatar, 2 the female one, and null or any other value the
        // neutral one; for example 3 gives neutral.
        Integer gender = userInfo.getGender();
        return new UserHeaderState(resourceText,
                (gender == null || gender.intValue() != 1) ?
                        (gender == null || gender.intValue() != 2) ? R.drawable.spay_img_ava_neutral_4x :
                                R.drawable.spay_img_ava_female_4x : R.drawable.spay_img_ava_male_4x,
                userInfo.getMobilePhone());
    }
}
