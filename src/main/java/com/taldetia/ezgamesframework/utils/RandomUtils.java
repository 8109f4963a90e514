/*
 * Holds one shared Random for the games and builds random permutations from it. selectSeed or
 * setSeed must run first, because they are the only places that create the Random that nextRandom
 * draws from. randomPermutation puts each value into a random empty slot found by pickFreeSlot,
 * using -1 to mark empty slots. The chosen seed is kept and returned, so passing it back to
 * setSeed recreates the same sequence of draws.
 */
package com.taldetia.ezgamesframework.utils;

import java.util.Random;

public class RandomUtils {

    static private Random random;
    public static final EzGamesFrameworkDebugUnit.eDebugOptionInClass debugOption =
            EzGamesFrameworkDebugUnit.eDebugOptionInClass.CustomRandGen;

    // Initialise for default unseeded case
    private static long seed = -1;

    /////////////////////////////////////////////////////////////////////////////////////////////

    public static int[] randomPermutation (int[] permutedOrder, int count)
    {
        int[] permutation = null;
        int value = 0;

        // Sanity checks
        if ((permutedOrder != null) && (permutedOrder.length == count) )
        {
            // A caller-supplied array of the right length is returned as is, without checking its
            // contents.
            permutation = permutedOrder;
        }
        else
        {
            permutation = new int[count];
            for (int i = 0; i < permutation.length; i++)
            {
                // -1 marks an empty slot for pickFreeSlot, which is why placed values start at 0
                // and can never be mistaken for empty.
                permutation[i] = -1;
            }

            // Now add the permuted order
            while (value < count)
            {
                int freeSlot = pickFreeSlot (value, permutation);
                // A -1 from pickFreeSlot makes the whole result null, never a partly filled array.
                if (freeSlot == -1)
                {
                    // Error bailout
                    permutation = null;
                    break;
                }
                else
                {
                    permutation[freeSlot] = value;
                }

                ++value;
            }
        }


        return (permutation);
    }

    public static int nextRandom (int modulus) {

        return (random.nextInt(modulus));
    }

    private static int pickFreeSlot (int value, int[] permutedOrder)
    {
        int freeSlot = -1;

        // Sanity checks
        if ((permutedOrder != null) && (value < permutedOrder.length) )
        {
            int length =  permutedOrder.length;
            // Rejection sampling: with length 4, the first guess is followed by up to 40 redraws.
            // The number of draws grows as slots fill, so the last values placed tend to need the
            // most.
            int maxAttempts = 10 * length;

            // Start by wild-guessing an index
            int index = nextRandom (length);


            // Now, iterate over a number of attempts to find a free slot
            int count = 0;
            while ((count++ < maxAttempts) && (permutedOrder[index] != -1))
            {
                index = nextRandom (length);
            }

            // Checked again because the loop can also stop by running out of attempts while still
            // on a taken slot.
            if (permutedOrder[index] == -1)
            {
                freeSlot = index;
            }
        }

        return (freeSlot);
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    public static long selectSeed ()
    {
        // Seed from the current time, retrying a few times while the clock reads zero
        seed = System. currentTimeMillis ();
        int count = 0;
        int iter = 10;
        while ( (count < iter) && (seed == 0) )
        {
            seed = System. currentTimeMillis ();
            try {
                random.wait(10);
            }
            catch (Exception exception){
                EzGamesFrameworkDebugUnit.logException(debugOption, "selectRandSeed", exception.getMessage(), exception);
            }
            ++count;
        }


        random = new Random(seed);
        return (seed);
    }

    public static void setSeed (long gameSeed)
    {
        seed = gameSeed;
        random = new Random(seed);
    }

}
