package com.taldetia.ezgamesframework.utils;

import java.util.Random;

/**
 * random starts null, so setSeed or selectSeed must run before nextRandom or randomPermutation.
 */
public class RandomUtils {

    static private Random random;
    public static final EzGamesFrameworkDebugUnit.eDebugOptionInClass debugOption =
            EzGamesFrameworkDebugUnit.eDebugOptionInClass.CustomRandGen;

    // Initialise for default unseeded case
    private static long seed = -1;

    /////////////////////////////////////////////////////////////////////////////////////////////

    public static int[] randomPermutation (int[] permutedOrder, int count)
    {
        int[] int_return = null;
        int int_Count = 0;

        // Sanity checks
        if ((permutedOrder != null) && (permutedOrder.length == count) )
        {
            // An array whose length already equals count is returned as given, not reshuffled.
            int_return = permutedOrder;
        }
        else
        {
            int_return = new int[count];
            for (int i = 0; i < int_return.length; i++)
            {
                // -1 marks a slot as still free.
                int_return[i] = -1;
            }

            // Now add the permuted order
            while (int_Count < count)
            {
                // Each value 0..count-1 goes into a randomly chosen free slot. For count 3 the
                // result might be {2,0,1}.
                int int_FreeSlot = pickFreeSlot (int_Count, int_return);
                if (int_FreeSlot == -1)
                {
                    // Error bailout
                    int_return = null;
                    break;
                }
                else
                {
                    int_return[int_FreeSlot] = int_Count;
                }

                ++int_Count;
            }
        }


        return (int_return);
    }

    public static int nextRandom (int modulus) {

        return (random.nextInt(modulus));
    }

    private static int pickFreeSlot (int int_Slot, int[] permutedOrder)
    {
        int int_return = -1;

        // Sanity checks
        if ((permutedOrder != null) && (int_Slot < permutedOrder.length) )
        {
            int int_Max =  permutedOrder.length;
            // Random probing gets ten tries per slot, so an array of 5 allows 50 attempts.
            int int_Iter = 10 * int_Max;

            // Start by wild-guessing an index
            int int_Index = nextRandom (int_Max);


            // Now, iterate over a number of attempts to find a free slot
            int count = 0;
            while ((count++ < int_Iter) && (permutedOrder[int_Index] != -1))
            {
                int_Index = nextRandom (int_Max);
            }

            // -1 is returned when the attempts ran out without finding a free slot.
            if (permutedOrder[int_Index] == -1)
            {
                int_return = int_Index;
            }
        }

        return (int_return);
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    public static long selectSeed ()
    {
        // Seed from the current time, retrying a few times while the clock reads zero
        seed = System. currentTimeMillis ();
        int count = 0;
        int iter = 10;
        // Retries up to 10 times while the clock reads zero.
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


        // A fresh generator is built on each call, so the same seed replays the same sequence.
        random = new Random(seed);
        return (seed);
    }

    /**
     * Passing a known seed makes nextRandom and randomPermutation repeat their earlier output.
     */
    public static void setSeed (long ulGameSeed)
    {
        seed = ulGameSeed;
        random = new Random(seed);
    }

}
