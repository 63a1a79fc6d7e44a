Not a LAS file
1,2,3
