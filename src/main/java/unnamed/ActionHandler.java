/*
 * Packs many small one-argument Kotlin lambdas into one class, with the constructor's kind
 * choosing which body invoke runs. Most bodies configure navigation: some set an argument's type,
 * nullability and default on a NavArgumentBuilder, others set back-stack popping and single-top
 * launch on a NavOptionsBuilder. The rest build a string key from a Channel, pull an id out of a
 * guide or reminder entry, draw a fixed set of outlines on a DrawScope, or take their argument and
 * ignore it. The argument must have the type the chosen case casts to, or invoke throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;

import coil.compose.AsyncImagePainter;

import flix.gratis.data.api.ChannelGuide;
import flix.gratis.data.api.EpgReminder;
import flix.gratis.data.models.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    /** popUpTo's builder: inclusive, without saving the popped state. */
    private static final Function1<PopUpToBuilder, Unit> INCLUSIVE = builder -> {
        builder.setInclusive(true);
        builder.setSaveState(false);
        return Unit.INSTANCE;
    };

    /**
     * Fixed at construction, so one instance always runs the same case on every invoke.
     */
    public final int kind;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        NavType<Integer> intType = NavType.IntType;
        NavType<String> nullableType = NavType.StringType;

        switch (kind) {
            case 0: {
                NavArgumentBuilder holder = (NavArgumentBuilder) obj;

                // getClass only dereferences the argument, so a null argument fails here with a
                // NullPointerException before any builder call.
                holder.getClass();
                holder.setType(intType);
                // An integer argument that may be left out of the route; when it is absent the
                // destination receives -1.
                holder.setDefaultValue(-1);
                return Unit.INSTANCE;
            }

            case 1: {
                NavArgumentBuilder holder = (NavArgumentBuilder) obj;

                holder.getClass();
                // Integer argument with no default, so the route must supply it; case 2 configures
                // its argument the same way.
                holder.setType(intType);
                return Unit.INSTANCE;
            }

            case 2: {
                NavArgumentBuilder holder = (NavArgumentBuilder) obj;

                holder.getClass();
                holder.setType(intType);
                return Unit.INSTANCE;
            }

            case 3: {
                NavArgumentBuilder holder = (NavArgumentBuilder) obj;

                holder.getClass();
                // Nullable string argument defaulting to null, so it may be omitted; cases 6, 7
                // and 8 match this, while case 9 sets only the string type with no nullability or
                // default.
                holder.setType(nullableType);
                holder.setNullable(true);

                holder.setDefaultValue(null);
                return Unit.INSTANCE;
            }

            case 4: {
                NavOptionsBuilder options = (NavOptionsBuilder) obj;

                options.getClass();
                // Removes the login destination and everything above it before navigating, so back
                // cannot return to it.
                options.popUpTo("login", INCLUSIVE);
                Unit unit = Unit.INSTANCE;
                return Unit.INSTANCE;
            }

            case 5: {
                NavOptionsBuilder options = (NavOptionsBuilder) obj;

                options.getClass();
                // The route is passed as its full pattern including the {manage} placeholder,
                // because popUpTo by route matches the registered route string.
                options.popUpTo("profile_selection?manage={manage}", INCLUSIVE);
                Unit unit = Unit.INSTANCE;
                return Unit.INSTANCE;
            }

            case 6: {
                NavArgumentBuilder holder = (NavArgumentBuilder) obj;

                holder.getClass();
                holder.setType(nullableType);
                holder.setNullable(true);

                holder.setDefaultValue(null);
                return Unit.INSTANCE;
            }

            case 7: {
                NavArgumentBuilder holder = (NavArgumentBuilder) obj;

                holder.getClass();
                holder.setType(nullableType);
                holder.setNullable(true);

                holder.setDefaultValue(null);
                return Unit.INSTANCE;
            }

            case 8: {
                NavArgumentBuilder holder = (NavArgumentBuilder) obj;

                holder.getClass();
                holder.setType(nullableType);
                holder.setNullable(true);

                holder.setDefaultValue(null);
                return Unit.INSTANCE;
            }

            case 9: {
                NavArgumentBuilder holder = (NavArgumentBuilder) obj;

                holder.getClass();
                holder.setType(nullableType);
                return Unit.INSTANCE;
            }

            case 10: {
                NavOptionsBuilder options = (NavOptionsBuilder) obj;

                options.getClass();
                // Pops up to destination id 0 inclusively and launches single-top, so a target
                // already on top is reused rather than stacked again.
                options.popUpTo(0, INCLUSIVE);
                Unit unit = Unit.INSTANCE;
                options.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            }

            case 11: {
                NavOptionsBuilder options = (NavOptionsBuilder) obj;

                options.getClass();
                // Calls popUpTo for "payment_success" and then "payment", then sets single-top;
                // case 12 repeats the same steps.
                options.popUpTo("payment_success", INCLUSIVE);
                Unit unit = Unit.INSTANCE;
                options.popUpTo("payment", INCLUSIVE);
                options.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            }

            case 12: {
                NavOptionsBuilder options = (NavOptionsBuilder) obj;

                options.getClass();
                options.popUpTo("payment_success", INCLUSIVE);
                Unit unit = Unit.INSTANCE;
                options.popUpTo("payment", INCLUSIVE);
                options.setLaunchSingleTop(true);
                return Unit.INSTANCE;
            }

            case 13: {
                NavOptionsBuilder options = (NavOptionsBuilder) obj;

                options.getClass();
                options.popUpTo("payment", INCLUSIVE);
                Unit unit = Unit.INSTANCE;
                return Unit.INSTANCE;
            }

            case 14: {
                Channel channel = (Channel) obj;

                channel.getClass();
                // Builds a per-channel key by prefixing the id; an id of 42 gives "channel_42".
                return "channel_" + channel.getId();
            }

            case 15: {
                Offset offset = (Offset) obj;

                // The Offset is taken but not used; the case only returns Unit, as cases 18 and 22
                // do for their arguments.
                return Unit.INSTANCE;
            }

            case 16: {
                NavOptionsBuilder options = (NavOptionsBuilder) obj;

                options.getClass();
                options.popUpTo("register", INCLUSIVE);
                Unit unit = Unit.INSTANCE;
                return Unit.INSTANCE;
            }

            case 17: {
                DrawScope scope = (DrawScope) obj;

                scope.getClass();
                // One stroke width, from 2.0 passed through DrawCalls.toPx, is reused by every
                // outline below, and all shapes share one color made from BASE_COLOR with alpha
                // 0.3.
                float density = DrawCalls.toPx(scope, 2.0F);
                long color = DrawCalls.withAlpha(DrawCalls.BASE_COLOR, 0.3F);
                DrawCalls.drawRoundRectDefaults(scope, color, 0L, 0L, 0.0F,
                        DrawCalls.stroke(density, 0.0F, 0, 0, 30), 110);
                // Line across the full width at half the height; for a 120 by 80 area it runs from
                // (0, 40) to (120, 40).
                DrawCalls.drawRectDefaults(scope, color,
                        DrawCalls.packFloatPair(0.0F, DrawCalls.height(DrawCalls.size(scope)) / 2.0F),
                        DrawCalls.packFloatPair(DrawCalls.width(DrawCalls.size(scope)), DrawCalls.height(DrawCalls.size(scope)) / 2.0F),
                        density, 0, 496);
                // Circle centred in the area with a radius of one sixth of the width; for 120 by
                // 80 that is radius 20 at (60, 40).
                DrawCalls.drawCircleDefaults(scope, color, DrawCalls.width(DrawCalls.size(scope)) / 6.0F,
                        DrawCalls.packFloatPair(DrawCalls.width(DrawCalls.size(scope)) / 2.0F, DrawCalls.height(DrawCalls.size(scope)) / 2.0F),
                        DrawCalls.stroke(density, 0.0F, 0, 0, 30), 104);
                // Two rounded rectangles, half the width wide and 15 percent of the height tall
                // and centred horizontally, one at the top edge and one ending at the bottom; for
                // 120 by 80 they sit at (30, 0) and (30, 68), each 60 by 12.
                DrawCalls.drawRoundRectDefaults(scope, color,
                        DrawCalls.packFloatPair(DrawCalls.width(DrawCalls.size(scope)) * 0.25F, 0.0F),
                        DrawCalls.packFloatPair(DrawCalls.width(DrawCalls.size(scope)) * 0.5F, DrawCalls.height(DrawCalls.size(scope)) * 0.15F),
                        0.0F, DrawCalls.stroke(density, 0.0F, 0, 0, 30), 104);
                DrawCalls.drawRoundRectDefaults(scope, color,
                        DrawCalls.packFloatPair(DrawCalls.width(DrawCalls.size(scope)) * 0.25F, DrawCalls.height(DrawCalls.size(scope)) * 0.85F),
                        DrawCalls.packFloatPair(DrawCalls.width(DrawCalls.size(scope)) * 0.5F, DrawCalls.height(DrawCalls.size(scope)) * 0.15F),
                        0.0F, DrawCalls.stroke(density, 0.0F, 0, 0, 30), 104);
                return Unit.INSTANCE;
            }

            case 18: {
                AsyncImagePainter.State.Error error = (AsyncImagePainter.State.Error) obj;
                return Unit.INSTANCE;
            }

            case 19: {
                NavOptionsBuilder options = (NavOptionsBuilder) obj;

                options.getClass();
                // Cases 19, 20 and 21 all pop through "splash" inclusively, so that destination is
                // gone from the back stack after navigating.
                options.popUpTo("splash", INCLUSIVE);
                Unit unit = Unit.INSTANCE;
                return Unit.INSTANCE;
            }

            case 20: {
                NavOptionsBuilder options = (NavOptionsBuilder) obj;

                options.getClass();
                options.popUpTo("splash", INCLUSIVE);
                Unit unit = Unit.INSTANCE;
                return Unit.INSTANCE;
            }

            case 21: {
                NavOptionsBuilder options = (NavOptionsBuilder) obj;

                options.getClass();
                options.popUpTo("splash", INCLUSIVE);
                Unit unit = Unit.INSTANCE;
                return Unit.INSTANCE;
            }

            case 22: {
                String text = (String) obj;
                return Unit.INSTANCE;
            }

            case 23: {
                ChannelGuide guide = (ChannelGuide) obj;

                guide.getClass();
                // Returns the guide's integer channel id, boxed because invoke returns Object.
                return guide.getChannelIdInt();
            }

            case 24: {
                EpgReminder reminder = (EpgReminder) obj;

                reminder.getClass();
                return reminder.getReminderId();
            }

            default: {
                // Reached for kind 25 and above or any negative kind; pops up to destination id 0
                // inclusively, without single-top.
                NavOptionsBuilder options = (NavOptionsBuilder) obj;

                options.getClass();
                options.popUpTo(0, INCLUSIVE);
                Unit unit = Unit.INSTANCE;
                return Unit.INSTANCE;
            }
        }
    }
}
