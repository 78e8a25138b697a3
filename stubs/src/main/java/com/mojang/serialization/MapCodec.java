// Stand-in for Mojang's map codec type (the mod registers none, so no codec work is needed).
package com.mojang.serialization;

public abstract class MapCodec<A> {
}
